/*
 * Walks one route from creation to saving in a ProfileHost placed at WINDSOR with location on. The
 * route view model taken from CreateRouteFragment is the state the whole test reads. Its
 * routeStations grow by one stop for each trip to the StationsFragment map, and its routeDuration
 * must become positive. The directions button is tried first with only a browser installed, then
 * with a maps package added. The route is finally saved by name and compared with loadRoutes().
 */
package app.routes

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.TestBackend
import app.fuel.ComposeTree
import app.filter.StationsJobTest.Companion.WINDSOR
import app.profile.ProfileHost
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.components.LocationCardView
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Create route in HomeActivity after login (Windsor, location on): its "add stop" opens the station
 * map, a station picked there (marker, then the card's "Add stop") comes back as a stop; the trip
 * time follows; directions go to the maps app, or to the maps URL when no app takes them; the route is
 * then saved under a name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h2000dp")
class RouteMapJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    @Test
    fun stopsAddedFromTheMapThenDirectionsInTheMapsAppOrItsUrl() {
        val h = ProfileHost()
        Device.setPosition(WINDSOR.latitude, WINDSOR.longitude)
        // Both location permissions and the enabled provider are set on the application's shadows
        // before the routes tab is selected.
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(h.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        h.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.directionsFragment
        h.click("buttonCreateRoute")
        h.until { h.fragment is CreateRouteFragment }
        val create = h.fragment as CreateRouteFragment
        val vm = create.routeViewModel()
        // Pass k clicks textAddStop0, then textAddStop1, and picks entry k of the filtered
        // stations, so the two stops are different list entries.
        for (k in 0..1) {
            h.click("textAddStop$k") // the form's "Add stop" row
            // Waits until the map has more than k markers, so that station k has one to click. Any
            // fragment other than StationsFragment counts as zero markers.
            h.until { (h.fragment as? StationsFragment)?.markerStations?.size ?: 0 > k }
            val map = h.fragment as StationsFragment
            val station = map.sharedModel.filteredStationsLive.value!![k]
            map.googleMap.clickMarker(map.markerStations.entries.first { it.value == station }.key!!)
            h.idle()
            (0 until map.binding.cardRecycler.childCount).map { map.binding.cardRecycler.getChildAt(it) as LocationCardView }
                .first { it.isShown && it.address.text.startsWith(station.location.addressLine!!) }.nearestDirections.performClick() // the card's "Add stop"
            // The identity check requires the same CreateRouteFragment instance to be back with
            // exactly k + 1 stops, so a new fragment or a doubled stop fails.
            h.until { h.fragment === create && vm.routeStations.value.size == k + 1 }
            assertEquals(station.location.addressLine, vm.routeStations.value[k].address)
        }
        h.until { vm.routeDuration.value > 0 }
        assertEquals(5, CreateRouteFragment.MAX_WAY_POINTS) // the backend's config (routePlan.maxWayPoint)

        // Each stop becomes "lat,lng". a is the first stop and b the second, and the URLs below
        // use them as waypoint and destination.
        val (a, b) = vm.routeStations.value.map { "${it.station.location.latitude},${it.station.location.longitude}" }
        // With checkActivities on, starting an intent that no installed activity resolves throws.
        // The installs below therefore decide which intent the app can start.
        shadowOf(h.app).checkActivities(true)
        fun install(component: ComponentName, scheme: String) = shadowOf(h.app.packageManager).run {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        // With only an https handler present, the directions go out as the web URL: empty origin,
        // the last stop as destination, the earlier stop as waypoint with a trailing '|', and
        // driving mode.
        install(ComponentName("browser", "browser.Main"), "https")
        h.click("buttonDirections")
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=&destination=$b&waypoints=$a|&travelmode=driving",
            shadowOf(h.activity).nextStartedActivity.dataString)

        // Once a comgooglemaps handler exists too, the intent targets the maps package. A '('
        // follows the destination, so only the prefix and the waypoints part are checked.
        install(ComponentName("com.google.android.apps.maps", "maps.Main"), "comgooglemaps")
        h.click("buttonDirections")
        val maps = shadowOf(h.activity).nextStartedActivity
        assertEquals("com.google.android.apps.maps", maps.`package`)
        assertTrue(maps.dataString, maps.dataString!!.startsWith("comgooglemaps://?saddr=&daddr=$b(") && maps.dataString!!.contains("&waypoints=$a|&directionsmode=driving"))

        // The new route saved under a name, then back on the form.
        h.click("buttonSaveRoute")
        h.at(R.id.saveRouteFragment)
        h.screen.nodes.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Lakeshore run"))
        h.idle()
        // The Save label's own node may lack OnClick, so the walk goes up through its parents to
        // the first node that has it.
        generateSequence(h.screen.nodes.first { ComposeTree.textOf(it).equals("save", true) }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        h.at(R.id.createRouteFragment)
        // The list must hold exactly this one route, with the view model's duration and stops, so
        // nothing else may be stored before the save.
        assertEquals(listOf(SavedRoute("Lakeshore run", vm.routeDuration.value, vm.routeStations.value)), loadRoutes())
    }
}
