/*
 * Handles two unrelated results chosen by kind. Kind 0 takes a station list and, while the
 * fragment is attached, removes every old map marker, adds one marker per station, records each in
 * markerStations and refills the card adapter. Any other kind takes a successful authentication
 * result, writes the auth token, refresh token and card number to preferences and their value
 * flows, then saves the expiry, sets the display name and commits the token store.
 */
package app.ui.stations

import app.auth.TokenStore
import app.filter.Station
import app.nav.DebugLogger
import app.result.Result
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import app.storage.StorageKeys
import app.ui.util.createBitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.TabletVendorAuthenticationResponse
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import signup.SignupViewModel

class StationsUpdateHandler(
    val owner: Any,
    val kind: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast; the list elements are not verified until used.
                val stations = value as List<Station>
                val fragment = owner as StationsFragment
                // Skips everything when the fragment is detached, since requireContext would
                // throw.
                if (fragment.isAdded) {
                    val isFilterApplied = !fragment.sharedModel.filterState.value!!.isEmpty
                    for (marker in fragment.markerStations.keys) {
                        marker?.remove()
                    }
                    fragment.markerStations.clear()
                    // The highlight is rebuilt below, so no reference to a removed marker
                    // survives.
                    fragment.highlightedMarker = null
                    for (station in stations) {
                        val latLng = LatLng(
                            station.location.latitude ?: 0.0,
                            station.location.longitude ?: 0.0
                        )
                        // Selection uses Station equality; a null selection leaves every marker
                        // inactive.
                        val isSelectedStation =
                            fragment.sharedModel.selectedStation.value?.let { it == station } ?: false
                        val marker =
                            fragment.googleMap.addMarker(
                                MarkerOptions().position(latLng)
                                    .title(station.location.addressLine)
                                    .zIndex(if (isSelectedStation) 10f else 0f)
                                    .icon(
                                        createBitmapDescriptor(
                                            fragment.requireContext(),
                                            if (isSelectedStation) R.drawable.map_marker_big_active else R.drawable.map_marker_big
                                        )
                                    )
                            )
                        if (isSelectedStation) {
                            fragment.highlightedMarker = marker
                        }
                        // markerStations maps each marker back to its station for later lookups by
                        // marker or by station.
                        fragment.markerStations[marker] = station
                    }
                    // showingError follows whether a filter is active, even when stations were
                    // found.
                    fragment.stationAdapter.showingError = isFilterApplied
                    fragment.stationAdapter.stations.clear()
                    fragment.stationAdapter.stations.addAll(stations)
                    if (stations.isEmpty() && isFilterApplied) {
                        // With an active filter and no results the adapter gets a fresh list
                        // holding only the placeholder DUMMY_STATION; with no filter an empty list
                        // stays empty.
                        fragment.stationAdapter.stations = mutableListOf(StationsAdapter.DUMMY_STATION)
                    }
                    fragment.stationAdapter.notifyDataSetChanged()
                    DebugLogger.logDebug("StationsFragment", "updateCards")
                }
            }
            else -> {
                val result = value as Result.Success<*>
                val viewModel = owner as SignupViewModel
                val response = result.value as TabletVendorAuthenticationResponse

                // Store each value in the preferences and publish it to its observers
                val authToken = response.authToken
                // Each value gets its own editor and apply() writes asynchronously; if preferences
                // is null the write is skipped but the flow is still updated, and the as String
                // cast throws if the value is null.
                val authEditor = LocalStorage.preferences?.edit()
                val authKey = StorageKeys.authToken
                authEditor?.putString(authKey.name, authToken as String)
                authEditor?.apply()
                // Only keys that already have a flow are updated.
                LocalStorage.valueFlows[authKey.name]?.value = authToken

                val refreshToken = response.refreshToken
                val refreshEditor = LocalStorage.preferences?.edit()
                val refreshKey = StorageKeys.refreshToken
                refreshEditor?.putString(refreshKey.name, refreshToken as String)
                refreshEditor?.apply()
                LocalStorage.valueFlows[refreshKey.name]?.value = refreshToken

                val cardNumber = response.cardNumber
                val cardEditor = LocalStorage.preferences?.edit()
                val cardKey = StorageKeys.cardNumber
                cardEditor?.putString(cardKey.name, cardNumber as String)
                cardEditor?.apply()
                LocalStorage.valueFlows[cardKey.name]?.value = cardNumber

                val authTokenExpiresIn = response.authTokenExpiresIn
                // Skipped when the view model has no tokenStore.
                viewModel.tokenStore?.saveExpiry(authTokenExpiresIn)
                val appSettings = DriverApplication.appSettings
                val username = SecurityInfoReader.vendorInfo.user.username
                appSettings.setDisplayName(username)
                // Called only after all values are stored.
                TokenStore.commit()
            }
        }
    }
}
