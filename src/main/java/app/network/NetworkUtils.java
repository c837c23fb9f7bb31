/*
 * Reports whether the context's active network is fully connected; NetworkLiveData re-reads it on
 * every connectivity event.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /**
     * Returns whether the active network of the given context is connected.
     */
    public static final boolean isConnected(Context context) {
        Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager cm = object instanceof ConnectivityManager ? (ConnectivityManager) object : null;
        // A missing manager, or no active network, yields false. A network that is still
        // connecting also yields false, which is stricter than ServiceFactory's pre-API 23 check.
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }
}
