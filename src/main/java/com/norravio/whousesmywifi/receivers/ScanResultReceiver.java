package com.norravio.whousesmywifi.receivers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A {@link android.os.ResultReceiver} that forwards the received results to a listener.
 * <p>
 * Set the desired callback listener with
 * {@link #setListener(ResultListener)}.
 */
public class ScanResultReceiver extends ResultReceiver {

    private ResultListener listener;

    public ScanResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive before a listener is set are dropped, not queued.
        if (listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }

    /**
     * Set the desired listener to receive the callback result. An interface must be implemented
     *
     * @param listener listener to receive the result.
     */
    public void setListener(ResultListener listener) {
        // Passing null stops delivery.
        this.listener = listener;
    }

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }
}
