/*
 * Turns device connectivity into LiveData of Boolean that is only watched while an observer is
 * active. onActive registers a default-network callback on API 24 and above, or a
 * CONNECTIVITY_ACTION receiver below it. onInactive removes the matching one. Every event re-reads
 * connectivity through NetworkUtils.isConnected and posts the result, so the value stays unset
 * until the first event arrives.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.lifecycle.LiveData;

public final class NetworkLiveData extends LiveData<Boolean> {

    private final Context context;
    /**
     * Built once and reused across activations, so the receiver used below API 24 is the same
     * object on register and unregister.
     */
    private final BroadcastReceiver receiver;
    /**
     * Only set on API 24 and above, and only inside onActive. onInactive relies on this field to
     * unregister.
     */
    private ConnectivityManager.NetworkCallback callback;

    public NetworkLiveData(Context context) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent is ignored; the current state is queried again instead.
                updateValue(NetworkUtils.isConnected(context));
            }
        };
    }

    /**
     * postValue may be called from any thread. LiveData delivers the value to observers on the
     * main thread, and if several values are posted in quick succession only the latest may
     * arrive.
     */
    private void updateValue(Boolean b) {
        postValue(b);
    }

    @Override
    protected void onActive() {
        super.onActive();
        // This version check must match the one in onInactive(), or the wrong listener is unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A fresh callback replaces the field on every registration, so onInactive() removes the latest
            // one.
            this.callback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Every callback re-checks the whole active network instead of trusting the
                    // network argument, so losing one network while another is still up posts
                    // true.
                    updateValue(NetworkUtils.isConnected(context));
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    updateValue(NetworkUtils.isConnected(context));
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    updateValue(NetworkUtils.isConnected(context));
                }

            };
            Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager cm = object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
            // When no ConnectivityManager is available, nothing is registered and the value is
            // never updated.
            if (cm != null) {
                cm.registerDefaultNetworkCallback(callback);
            }
        } else {
            context.registerReceiver(this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        try {
            // Mirrors the version branch in onActive, so each API level removes what it
            // registered.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.context.unregisterReceiver(receiver);
            } else {
                Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager cm = object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
                if (cm == null) {
                    return;
                }
                cm.unregisterNetworkCallback(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
