/*
 * Thin ScanRange subclass that passes the network prefix and gateway straight to its constructor,
 * which may throw.
 */
package com.norravio.whousesmywifi.utils;

import io.evercam.network.discovery.ScanRange;

public class SubnetScanRange extends ScanRange {
    public SubnetScanRange(String networkPrefix, String gateway) throws Exception {
        super(networkPrefix, gateway);
    }
}
