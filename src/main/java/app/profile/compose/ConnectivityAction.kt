package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.network.NetworkActivity
import app.network.offlineDialog

/** Shared action; [kind] selects what is done with [target]. */
class ConnectivityAction(val target: Any, val kind: Int) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        // Only kind 0 returns a real value, a Boolean that is true when firstVisibleItemIndex exceeds 0. Every other
        // kind returns Unit.
        when (kind) {
            0 -> return (target as LazyListState).firstVisibleItemIndex > 0
            1 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                val context = target as NetworkActivity
                // A missing connectivity service leaves the dialog alone. With no active network
                // the capabilities are null and nothing happens either.
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (connectivityManager != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Dismiss the offline dialog once a usable transport is available
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        // VPN-only or other transports do not count as usable. A null
                        // offlineDialog skips the call.
                        context.offlineDialog?.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }
        }
    }
}
