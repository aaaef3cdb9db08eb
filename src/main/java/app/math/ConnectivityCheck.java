/*
 * Reports connectivity by reading the capabilities of the system's current default network.
 */
package app.math;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityCheck implements ConnectionCheck {

    public final ConnectivityManager connectivityManager;


    public ConnectivityCheck(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConnected() {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // A null capabilities object, as when no network is active, gives false; otherwise true
        // only when the network advertises internet capability, which is not the same as being
        // validated.
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
