/*
 * Stand-in for the evercam network discovery library's ScanRange (not served here): the host
 * addresses of the IPv4 subnet that holds an address, without its network and broadcast addresses.
 */
package io.evercam.network.discovery;

public class ScanRange {

    private final long scanStart;
    private final long scanEnd;

    public ScanRange(String ip, String subnetMask) throws Exception {
        long mask = toLong(subnetMask);
        long hostBits = ~mask & 0xFFFFFFFFL;
        // The mask must be contiguous ones and leave between 2 and 65534 hosts.
        if ((hostBits & (hostBits + 1)) != 0 || hostBits < 3 || hostBits > 0xFFFF) {
            throw new Exception("Unsupported subnet mask " + subnetMask);
        }
        long network = toLong(ip) & mask;
        scanStart = network + 1;
        scanEnd = network + hostBits - 1;
    }

    /** The first host address, as a number with the first octet highest. */
    public long getScanStart() {
        return scanStart;
    }

    /** The last host address, as a number with the first octet highest. */
    public long getScanEnd() {
        return scanEnd;
    }

    private static long toLong(String ip) throws Exception {
        String[] octets = ip.split("\\.");
        if (octets.length != 4) {
            throw new Exception("Not an IPv4 address: " + ip);
        }
        long value = 0;
        for (String octet : octets) {
            int part = Integer.parseInt(octet);
            if (part < 0 || part > 255) {
                throw new Exception("Not an IPv4 address: " + ip);
            }
            value = (value << 8) | part;
        }
        return value;
    }
}
