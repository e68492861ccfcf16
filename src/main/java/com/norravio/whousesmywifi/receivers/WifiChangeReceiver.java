package com.norravio.whousesmywifi.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.norravio.whousesmywifi.utils.WifiStateChecker;

/**
 * Passes the current Wi-Fi connection state on as a local broadcast whenever a broadcast is
 * received.
 * */
public class WifiChangeReceiver extends BroadcastReceiver {

    /**
     * Rebroadcasts each system broadcast inside the app as "wifi_change_notify", with the
     * connection state as a boolean under "wifi_receiver_extra"; receivers must use these exact
     * strings.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notifyIntent = new Intent("wifi_change_notify");
        notifyIntent.putExtra("wifi_receiver_extra", WifiStateChecker.isConnected(context));
        LocalBroadcastManager.getInstance(context).sendBroadcast(notifyIntent);
    }
}
