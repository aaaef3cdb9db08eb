/*
 * Exposes network availability as LiveData, registering a connectivity callback for
 * internet-capable networks only while it has active observers.
 */
package app.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import connectivity.LiveDataNetworkCallback

class NetworkStatusLiveData(context: Context) : LiveData() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = LiveDataNetworkCallback(this, 2)

    /**
     * The lazy request is built on the first onActive call and reused afterwards.
     */
    private val request by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
    }

    /**
     * Active and inactive calls alternate, so the same callback is never registered twice, which
     * ConnectivityManager rejects.
     */
    override fun onActive() {
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
