/*
 * Turns each received broadcast into exactly one listener call: onConnected when ConnectionUtils
 * reports a connection, otherwise onDisconnected.
 */
package app.errors2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.ConnectionUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    /**
     * The context and intent contents are unused; connectivity is queried again on every
     * broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // check Internet connection
        if(ConnectionUtils.isConnected()) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }
}
