/*
 * Wraps ConnectivityManager's default-network callbacks in a cold flow of NetworkStatus. Each
 * collector registers its own callback, which is unregistered when collection ends, and
 * distinctUntilChanged drops consecutive equal statuses.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The state of the device's default network, as AppActivity shows it (anything but Available shows the connectivity dialog). */
enum class NetworkStatus { Available, Unavailable, Losing, Lost }

/** Reports the default network's changes while collected. */
class NetworkConnectivityObserver(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // trySend does not suspend the callback thread, and a value is dropped if the channel
            // is already closed.
            override fun onAvailable(network: Network) { trySend(NetworkStatus.Available) }
            override fun onLosing(network: Network, maxMsToLive: Int) { trySend(NetworkStatus.Losing) }
            override fun onLost(network: Network) { trySend(NetworkStatus.Lost) }
            override fun onUnavailable() { trySend(NetworkStatus.Unavailable) }
        }
        // If a default network already exists, the platform calls onAvailable at once, so a new
        // collector starts from the current state.
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
