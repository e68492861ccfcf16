/*
 * Stand-in for the evercam network discovery library's IpTranslator (not served here).
 */
package io.evercam.network.discovery;

public class IpTranslator {

    /**
     * Android's DHCP addresses hold the first octet in the lowest byte: 0x0100007F is 127.0.0.1.
     */
    public static String getIpFromIntSigned(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
