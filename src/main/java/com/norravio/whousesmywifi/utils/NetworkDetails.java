/*
 * Takes a one-time snapshot of the current Wi-Fi link when constructed. DHCP addresses are
 * converted to strings through IpTranslator, and SSID, BSSID and hidden flag come from the
 * connection info. The public fields are never refreshed afterwards, so a new instance is needed
 * after the network changes. getMacAddress works on its own, enumerating network interfaces to
 * format the wlan0 hardware address.
 */
package com.norravio.whousesmywifi.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.norravio.whousesmywifi.R;

import io.evercam.network.discovery.IpTranslator;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkDetails {
	public String primaryDns, secondaryDns, gateway, ipAddress, netmask, serverAddress;
	public long leaseDuration;
	public String ssid, bssid;
	public boolean hiddenSsid;
	public WifiManager wifiManager;

	public NetworkDetails(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		primaryDns = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().dns1);
		secondaryDns = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().dns2);
		gateway = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().gateway);
		ipAddress = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().ipAddress);
		// The value is scaled by 1000, so a lease of 3600 becomes 3600000.
		leaseDuration = wifiManager.getDhcpInfo().leaseDuration * 1000L;
		netmask = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().netmask);
		serverAddress = IpTranslator.getIpFromIntSigned(wifiManager.getDhcpInfo().serverAddress);
		ssid = wifiManager.getConnectionInfo().getSSID();
		// The anchored regex strips at most one quote at each end: "\"Home\"" becomes Home, while
		// an unquoted name is unchanged.
		ssid = ssid.replaceAll("^\"|\"$", ""); //Removing double quotes in beginning and end of name, if exists
		bssid = wifiManager.getConnectionInfo().getBSSID();
		hiddenSsid = wifiManager.getConnectionInfo().getHiddenSSID();
	}

	/**
	 * Get the mac address of the wlan0 interface
	 *
	 * @return mac address, empty string if the interface has none,
	 * or the unknown mac address text if no such interface is found
	 */
	public String getMacAddress(Context context) {
		String mac = context.getString(R.string.unknown_mac_address);
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
					byte[] address = networkInterface.getHardwareAddress();

					if (address == null) {
						return "";
					}

					StringBuilder builder = new StringBuilder();
					// Each byte is written as two hex digits, so the bytes 0x0A and 0xFF give "0a:ff".
					for (byte mac1 : address) {
						builder.append(String.format("%02x:", mac1 & 0xFF));
					}

					// This removes the trailing colon. A zero-length address leaves the builder
					// empty, and the result is then an empty string.
					if (builder.length() > 0) {
						builder.deleteCharAt(builder.length() - 1);
					}
					mac = builder.toString();
					break;
				}
			}
		} catch (Exception ex) {
			// Any failure during enumeration falls back to the same unknown-address text as when
			// no wlan0 is found.
			mac = context.getString(R.string.unknown_mac_address);
		}
		return mac;
	}
}
