/*
 * Covers the saved-routes list and the save-route form on the routes tab, starting from routes
 * stored before the tab opens. routes() first prepares the device position, key store, android id,
 * permissions and location. It then fetches the five stations nearest WINDSOR and stores each
 * named route with the first n of them. Last, it selects the routes tab. The private extensions
 * read the Compose semantics tree by tag, text or content description, and tap or type through its
 * semantics actions.
 */
package app.routes

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.TestBackend
import app.data.NearbyStationsRepository
import app.di.AppModule
import app.filter.Station
import app.filter.StationsJobTest.Companion.WINDSOR
import app.fuel.ComposeTree
import app.profile.ProfileHost
import app.result.Result
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AndroidKeyStoreStandIn
import host.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The saved-routes list and the save screen in HomeActivity's routes tab after login, with routes
 * stored before (their stops are stations near Windsor, as the map's "add stop" makes them).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w400dp-h2000dp")
class RouteScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    /** Signed in at Windsor (location on from the start), [saved] stored (name to stops, 10 min a stop), on the routes tab. */
    private fun routes(vararg saved: Pair<String, Int>): ProfileHost {
        Device.setPosition(WINDSOR.latitude, WINDSOR.longitude)
        AndroidKeyStoreStandIn.install() // before the app starts, as ProfileHost does
        Device.setAndroidId(null)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        return ProfileHost().apply {
            val stations = runBlocking { NearbyStationsRepository(app, AppModule.provideApiService(app)).getNearestStations(WINDSOR, 5) }
            val stops = ((stations as Result.Success<*>).value as List<*>).map { it as Station }
                .map { StationSearchItem(it.location.addressLine!!, "${it.location.primaryCity} • ${it.drivingDistance} km", it) }
            // Duration is 600 * n. For example, 3 stops give 1800, shown as "30 min · 3 stops",
            // and 5 stops give 3000.
            saved.forEach { (name, n) -> addRoute(SavedRoute(name, 600 * n, stops.take(n))) }
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.directionsFragment
            // Both conditions are needed before returning: the fragment must be
            // RoutePlanningFragment and its view must exist, or the list cannot be read yet.
            until { fragment is RoutePlanningFragment && fragment.view != null }
        }
    }

    /**
     * Any exception from screen.nodes yields an empty list, so the waits keep polling instead of
     * failing while no tree can be read.
     */
    private fun ProfileHost.nodes() = runCatching { screen.nodes }.getOrDefault(emptyList())
    private fun ProfileHost.has(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun ProfileHost.texts() = nodes().map(ComposeTree::textOf)
    private fun ProfileHost.field() = nodes().first { SemanticsActions.SetText in it.config }
    private fun ProfileHost.fieldText() = field().config.getOrNull(SemanticsProperties.EditableText)?.text
    /**
     * A node matches when its text equals the given text ignoring case, or when its content
     * description contains it. tap("iconRemove4") relies on the second case.
     */
    private fun shows(node: SemanticsNode, text: String) = ComposeTree.textOf(node).equals(text, ignoreCase = true) ||
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    /** Taps what shows [text] or is described as it (its nearest clickable node, as a finger would). */
    private fun ProfileHost.tap(text: String) {
        // Waits first, since the text may appear only after the screen updates.
        until { nodes().any { shows(it, text) } }
        generateSequence(nodes().first { shows(it, text) }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun ProfileHost.type(text: String) {
        // Each call sets the field's whole text, so typing "Taken" after " " replaces the space
        // rather than appending to it.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun savedRoutesListShowsDurationAndStopsAndRemovesThem() {
        val h = routes("Windsor loop" to 3, "London run" to 2)
        // Waiting for the second title (index 1) ensures both rows exist. Row tags count from 0 in
        // storage order.
        h.until { h.has("textSavedRoutePlanTitle1") }
        assertEquals(listOf("Windsor loop", "London run"), listOf(0, 1).map { h.screen.text("textSavedRoutePlanTitle$it") })
        assertEquals(listOf("30 min · 3 stops", "20 min · 2 stops"), listOf(0, 1).map { h.screen.text("textSavedRoutePlanBody$it") })

        // Removing row 0 moves London run to index 0, so the same tag removes it next.
        h.click("iconRemoveRoute0")
        h.until { "Windsor loop" !in h.texts() }
        assertEquals("London run", h.screen.text("textSavedRoutePlanTitle0"))
        h.click("iconRemoveRoute0")
        h.until { h.has("titleNoSavedRoutes") }
        assertEquals(emptyList<SavedRoute>(), loadRoutes())
        h.click("buttonCreateRoute") // the empty list's own button
        h.at(R.id.createRouteFragment)
    }

    @Test
    fun savedRouteAtTheStopLimitEditedThenSavedAgainUnderANewName() {
        // Morning run holds five stops, the count at which the edit form shows
        // total_waypoints_reached and offers no textAddStop5 row.
        val h = routes("Taken" to 2, "Morning run" to 5)
        h.click("textSavedRoutePlanTitle1"); h.at(R.id.createRouteFragment)
        h.until { h.has("textRoutePlanTitle4") }
        h.click("buttonEditRoute")
        h.until { h.has("textRouteMessage") }
        assertEquals(h.app.getString(R.string.total_waypoints_reached), h.screen.text("textRouteMessage"))
        assertFalse(h.has("textAddStop5"))
        h.tap("iconRemove4")
        // Removing the fifth stop drops below that count: the message goes away and textAddStop4
        // appears for the freed slot.
        h.until { !h.has("textRouteMessage") && h.has("textAddStop4") }

        h.click("buttonSaveRoute"); h.at(R.id.saveRouteFragment)
        assertEquals("Morning run", h.fieldText())
        // A single space counts as a blank name and is refused with route_name_empty. Taken,
        // already stored, is refused with duplicate_route_name.
        h.type(" "); h.tap(h.app.getString(R.string.save))
        h.until { h.app.getString(R.string.route_name_empty) in h.texts() }
        h.type("Taken"); h.tap(h.app.getString(R.string.save))
        h.until { h.app.getString(R.string.duplicate_route_name) in h.texts() }
        h.type("x".repeat(51)) // over 50 characters: the field keeps what it had
        assertEquals("Taken", h.fieldText())
        h.type("Evening run"); h.tap(h.app.getString(R.string.save))
        h.at(R.id.createRouteFragment)
        // Morning run no longer appears: the edited route takes its place as Evening run, holding
        // the four remaining stops.
        assertEquals(listOf("Taken" to 2, "Evening run" to 4), loadRoutes().map { it.name to it.stations.size })
        // 3000 is the 600 * 5 stored with Morning run, so any other value means the duration was
        // replaced.
        assertNotEquals(3000, loadRoutes()[1].duration) // the trip of the 4 stops left, from the directions
    }
}
