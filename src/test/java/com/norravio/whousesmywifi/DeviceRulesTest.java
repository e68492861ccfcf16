package com.norravio.whousesmywifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import android.content.Context;

import com.norravio.whousesmywifi.models.Device;
import com.norravio.whousesmywifi.utils.DeviceIdentifier;
import com.norravio.whousesmywifi.utils.NetworkDetails;
import com.norravio.whousesmywifi.utils.SubnetScanRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest {

    private Context context;

    @Before
    public void wifi() {
        TestDevice.connectWifi("255.255.255.0");
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void vendorAndIconFollowTheMacPrefix() {
        Device device = new Device("127.0.0.9", context);
        String[][] cases = {
                {"60:8b:0e:01:02:03", "Apple, Inc.", "" + R.drawable.ic_apple},
                {"D0:D0:03:01:02:03", "Samsung Electronics Co.,LTD", "" + R.drawable.ic_samsung},
                {"00:1F:A7:01:02:03", "Sony Interactive Entertainment Inc.", "" + R.drawable.ic_playstation},
                {"98:E8:FA:01:02:03", "Nintendo Co.,Ltd", "" + R.drawable.ic_nintendo_64_game_controller},
                {"98:E7:43:01:02:03", "Dell Inc.", "" + R.drawable.ic_desktop},
                {"00:22:72:01:02:03", "American Micro-Fuel Device Corp.", "" + R.drawable.ic_user},
                {"FF:FF:FF:01:02:03", context.getString(R.string.unknown_vendor), "" + R.drawable.ic_user},
                {context.getString(R.string.unknown_mac_address), context.getString(R.string.unknown_vendor), "" + R.drawable.ic_user},
        };
        for (String[] c : cases) {
            device.mac = c[0];
            device.icon = 0;
            assertEquals(c[0], c[1], DeviceIdentifier.getVendorName(context, device));
            assertEquals(c[0], Integer.parseInt(c[2]), DeviceIdentifier.getDeviceIcon(context, device));
        }
        assertEquals("AABBCC", DeviceIdentifier.getMacPrefix("AA:BB:CC:DD:EE:FF"));
        assertEquals("AABBCCDDEEFF", DeviceIdentifier.getMacPrefix("AABBCCDDEEFF"));
    }

    @Test
    public void routerOwnDeviceAndUnknownHosts() throws Exception {
        String unknownMac = context.getString(R.string.unknown_mac_address);
        Device router = new Device("127.0.0.2", context);
        assertEquals(context.getString(R.string.your_router), router.description);
        assertEquals(R.drawable.ic_wireless_lan_router_device, router.icon);
        assertEquals(unknownMac, router.mac);

        NetworkInterface wlan0 = mock(NetworkInterface.class);
        when(wlan0.getName()).thenReturn("wlan0");
        when(wlan0.getHardwareAddress()).thenReturn(new byte[]{0x00, 0x1b, 0x21, 0x0a, 0x00, 0x01});
        try (MockedStatic<NetworkInterface> interfaces = mockStatic(NetworkInterface.class)) {
            interfaces.when(NetworkInterface::getNetworkInterfaces).thenAnswer(i -> Collections.enumeration(List.of(wlan0)));
            Device own = new Device("127.0.0.1", context);
            assertEquals(context.getString(R.string.your_device), own.description);
            assertEquals(R.drawable.ic_android_logo, own.icon);
            assertEquals("00:1b:21:0a:00:01", own.mac);
            assertEquals("Intel Corporate", own.vendor);
            assertEquals("00:1b:21:0a:00:01", Device.lookupDescription("127.0.0.1", context));
        }

        Device other = new Device("127.0.0.9", context);
        assertEquals(unknownMac, other.mac);
        assertEquals(context.getString(R.string.unknown_vendor), other.description);
        assertEquals(R.drawable.ic_user, other.icon);
        assertEquals(unknownMac, Device.lookupDescription("127.0.0.9", context));
    }

    @Test
    public void dhcpDetailsReadAsText() {
        NetworkDetails details = new NetworkDetails(context);
        assertEquals("127.0.0.1", details.ipAddress);
        assertEquals("127.0.0.2", details.gateway);
        assertEquals("127.0.0.53", details.primaryDns);
        assertEquals("255.255.255.0", details.netmask);
        assertEquals(90000000, details.leaseDuration);
        assertEquals("HomeNet", details.ssid);
    }

    @Test
    public void subnetRangeLeavesOutNetworkAndBroadcast() throws Exception {
        SubnetScanRange range = new SubnetScanRange("127.0.0.37", "255.255.255.0");
        assertEquals(0x7F000001L, range.getScanStart());
        assertEquals(0x7F0000FEL, range.getScanEnd());
        range = new SubnetScanRange("127.0.0.6", "255.255.255.252");
        assertEquals(0x7F000005L, range.getScanStart());
        assertEquals(0x7F000006L, range.getScanEnd());
        for (String[] bad : new String[][]{{"127.0.0.1", "0.0.0.0"}, {"127.0.0.1", "255.0.255.0"},
                {"127.0.0.1", "255.255.255.255"}, {"127.0.1", "255.255.255.0"}}) {
            try {
                new SubnetScanRange(bad[0], bad[1]);
                fail(bad[0] + "/" + bad[1]);
            } catch (Exception expected) {
            }
        }
    }
}
