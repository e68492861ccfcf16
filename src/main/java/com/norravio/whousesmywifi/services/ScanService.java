package com.norravio.whousesmywifi.services;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.norravio.whousesmywifi.models.Device;
import com.norravio.whousesmywifi.utils.NetworkDetails;
import com.norravio.whousesmywifi.utils.SubnetScanRange;

import io.evercam.network.discovery.IpTranslator;
import io.evercam.network.discovery.ScanRange;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Probes every host of the Wi-Fi subnet and reports through the "scan_service_receiver":
 * RESULT_OK with receiver_state 1 and the progress after each host, then RESULT_OK with
 * receiver_state 2 and the answering hosts as "available_devices". A failure sends
 * RESULT_CANCELED.
 */
public class ScanService extends IntentService {

    private static final int PROBE_TIMEOUT_MS = 500;
    private static final int PROBE_THREADS = 8;

    public ScanService() {
        super("ScanService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("scan_service_receiver");
        ExecutorService pool = Executors.newFixedThreadPool(PROBE_THREADS);
        try {
            NetworkDetails networkDetails = new NetworkDetails(this);
            ScanRange range = new SubnetScanRange(networkDetails.ipAddress, networkDetails.netmask);

            List<String> hosts = new ArrayList<>();
            List<Future<Boolean>> probes = new ArrayList<>();
            for (long address = range.getScanStart(); address <= range.getScanEnd(); address++) {
                final String host = IpTranslator.getIpFromIntSigned(Integer.reverseBytes((int) address));
                hosts.add(host);
                probes.add(pool.submit(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return InetAddress.getByName(host).isReachable(PROBE_TIMEOUT_MS);
                    }
                }));
            }

            ArrayList<Device> devices = new ArrayList<>();
            for (int i = 0; i < hosts.size(); i++) {
                if (probes.get(i).get()) {
                    devices.add(new Device(hosts.get(i), this));
                }
                Bundle progress = new Bundle();
                progress.putInt("receiver_state", 1);
                progress.putInt("progress_total", hosts.size());
                progress.putInt("progress", i + 1);
                receiver.send(Activity.RESULT_OK, progress);
            }

            Bundle result = new Bundle();
            result.putInt("receiver_state", 2);
            result.putParcelableArrayList("available_devices", devices);
            receiver.send(Activity.RESULT_OK, result);
        } catch (Exception e) {
            receiver.send(Activity.RESULT_CANCELED, null);
        } finally {
            pool.shutdownNow();
        }
    }
}
