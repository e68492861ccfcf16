/*
 * Stand-in for the ARP lookup library (not served here): reads the kernel's ARP table.
 */
package com.network.arp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ArpLookup {

    /**
     * @return the hardware address that /proc/net/arp lists for the IP, or null when it lists none
     */
    public static String getMacFromIp(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length >= 4 && columns[0].equals(ip)) {
                    return columns[3];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
