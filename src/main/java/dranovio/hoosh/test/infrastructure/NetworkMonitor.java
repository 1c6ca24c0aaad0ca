/*
 * Asks the ConnectivityManager of the application context whether a network is active and
 * connected. It passes the answer to the listener synchronously, before the constructor returns.
 * Later network changes are not reported.
 */
package dranovio.hoosh.test.infrastructure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the current network state to its listener once, from the constructor.
 */
public class NetworkMonitor {

    public enum NetworkState {online, offline}

    public interface NetworkStateListener {
        void onNetworkState(NetworkState state);
    }

    public NetworkMonitor(NetworkStateListener listener) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) ApplicationLoader.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as offline.
        listener.onNetworkState(networkInfo != null && networkInfo.isConnected()
                ? NetworkState.online : NetworkState.offline);
    }
}
