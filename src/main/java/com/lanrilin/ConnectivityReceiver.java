/*
 * Reports whether the device has a connected active network, reaching ConnectivityManager through
 * the application instance so callers need no Context.
 */
package com.lanrilin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline.
        return network != null && network.isConnected();
    }
}
