package com.norravio.whousesmywifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Sets the Wi-Fi details of the Robolectric device (loopback addresses only) and waits on it. */
public class TestDevice {

    /** Connects Wi-Fi "HomeNet" with this device at 127.0.0.1, the gateway at 127.0.0.2. */
    public static void connectWifi(String netmask) {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcpInt("127.0.0.1");
        dhcp.gateway = dhcpInt("127.0.0.2");
        dhcp.serverAddress = dhcpInt("127.0.0.2");
        dhcp.dns1 = dhcpInt("127.0.0.53");
        dhcp.dns2 = dhcpInt("127.0.0.54");
        dhcp.netmask = dhcpInt(netmask);
        dhcp.leaseDuration = 90000;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:00:00:02");
        shadowOf(wifi).setConnectionInfo(info);
        setWifiConnected(true);
    }

    /** Wi-Fi connected or not; mobile data down. */
    public static void setWifiConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", connected));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** Android's DHCP ints hold the first octet in the lowest byte. */
    public static int dhcpInt(String ip) {
        String[] o = ip.split("\\.");
        return Integer.parseInt(o[0]) | Integer.parseInt(o[1]) << 8 | Integer.parseInt(o[2]) << 16
                | Integer.parseInt(o[3]) << 24;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) return;
            Thread.sleep(20);
        }
    }
}
