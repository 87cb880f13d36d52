package app.filter

import android.Manifest
import android.icu.util.Calendar
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsProperties.TestTag
import androidx.compose.ui.state.ToggleableState
import app.fuel.ComposeTree
import app.fuel.ComposeTree.Companion.textOf
import androidx.appcompat.app.AlertDialog
import app.TestBackend
import app.auth.TokenStore
import app.auth2.LoginRepository
import app.di.AppModule
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.brisato.commercial_drivers.android.ui.components.LocationCardView
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelTourActivity
import com.brisato.commercial_drivers.android.ui.home.HomeFragment
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationServicesFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationServicesUnavailableFragment
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment
import com.brisato.commercial_drivers.android.ui.stations.moreinfo.NearestStationMoreInfoFragment
import com.google.android.gms.maps.model.LatLng
import androidx.fragment.app.Fragment
import host.AndroidKeyStoreStandIn
import host.Device
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime
import java.time.MonthDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The home screen, the station map and the screens it opens as the app joins them (DriverApplication, HomeActivity,
 * HomeFragment, StationsFragment, NearestStationHolderFragment, SearchFragment, TorbeRexFragment) at the device
 * position Windsor (the details' "fuel up" at station 1001), against the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeJobTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() = TestBackend.start() }

    private lateinit var controller: ActivityController<HomeActivity>

    private fun open(locationOn: Boolean, at: LatLng = StationsJobTest.WINDSOR): Pair<HomeActivity, HomeFragment> {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        Device.setPosition(at.latitude, at.longitude)
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(locationOn)
        runBlocking {
            LocalStorage.set(StorageKeys.deviceId, "device-home")
            val repo = LoginRepository(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
            repo.login("707138001234567", "Truck@2024")
            val verified = repo.verifyMultifactor("707138001234567", TestBackend.smsCode("4165550101")) as Result.Success
            repo.saveLoginSession("707138001234567", verified.value as LoginMultifactorVerificationResponse)
        }
        LocalStorage.prefs!!.edit().putBoolean(StorageKeys.loggedIn.name, true).apply()   // as the SMS login screen stores
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        return activity to home
    }

    private fun shown(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The map as a user opens it, from the home card's services button, with its two stations near [at] in. */
    private fun openMap(at: LatLng = StationsJobTest.WINDSOR): Pair<HomeActivity, StationsFragment> {
        val (activity, home) = open(locationOn = true, at)
        home.locationCard.nearestServices.performClick()
        idle()
        val map = shown(activity) as StationsFragment
        until { map.markerStations.size == 2 }                   // markers and cards of the two stations within 50 km
        return activity to map
    }

    /** The first card's "See services", then the details' more-info page (services and hours). */
    private fun moreInfo(activity: HomeActivity, map: StationsFragment): Pair<NearestStationHolderFragment, NearestStationMoreInfoFragment> {
        layOut(map.binding.cardRecycler)
        (map.binding.cardRecycler.findViewHolderForAdapterPosition(0)!!.itemView as LocationCardView).nearestServices.performClick()
        idle()
        val details = shown(activity) as NearestStationHolderFragment
        details.tabLayout.getTabAt(1)!!.view.performClick()
        layOut(details.viewPager)
        idle()
        return details to details.childFragmentManager.fragments.filterIsInstance<NearestStationMoreInfoFragment>().single()
    }

    private fun until(ok: () -> Boolean) { repeat(20) { if (!ok()) idle() }; assertTrue(ok()) }

    /** Lays [view] out at 1000 px square (list rows and pager pages are made in layout). */
    private fun layOut(view: View) = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY).let { view.measure(it, it); view.layout(0, 0, 1000, 1000) }

    private fun idle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) }

    @Test
    fun locationServicesOffShowsAnErrorTheCardErrorAndTheMapsLocationErrorCard() {
        val (activity, home) = open(locationOn = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, home.locationCard.errorState.visibility)
        home.locationCard.cta.performClick()                         // the error card's button opens the app's settings
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // The map (the Stations tab) shows the location error card in place of the stations.
        androidx.navigation.fragment.NavHostFragment.findNavController(home).navigate(R.id.stationNearestFragment)
        idle()
        val map = shown(activity) as StationsFragment
        layOut(map.binding.cardRecycler)
        val card = map.binding.cardRecycler.findViewHolderForAdapterPosition(0)!!.itemView as LocationCardView
        assertEquals(activity.getString(R.string.location_error_title), card.errorTitle.text)
        assertEquals(View.VISIBLE, card.errorState.visibility)
        assertTrue(card.cta.isShown)
        // With location turned on, refresh locates the device: the stations near it replace the error card.
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        map.binding.refreshButton.performClick()
        until { map.markerStations.size == 2 && !map.stationAdapter.showingError }
    }

    @Test
    fun theCardShowsTheNearestStationItsDirectionsCopyTheAddressAndServicesOpenTheMap() {
        val (activity, home) = open(locationOn = true)
        // The greeting follows the hour; the backdrop the season (from Mar 20, Jun 21, Sep 22, Dec 21) and the evening.
        val now = Calendar.getInstance().let { LocalDateTime.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH), it.get(Calendar.HOUR_OF_DAY), 0) }   // the device's (Robolectric's) clock
        val greeting = if (now.hour < 12) R.string.greeting_morning else if (now.hour < 17) R.string.greeting_afternoon else R.string.greeting_evening
        assertEquals(activity.getString(greeting) + " " + home.userName, home.greeting.text.toString())
        val season = listOf("--03-20" to "spring", "--06-21" to "summer", "--09-22" to "fall", "--12-21" to "winter")
            .lastOrNull { MonthDay.from(now) >= MonthDay.parse(it.first) }?.second ?: "winter"
        val backdrop = "backdrop_${season}_" + if (now.hour < 17) "morning" else "evening"
        assertEquals(activity.resources.getIdentifier(backdrop, "drawable", activity.packageName), shadowOf(home.backdrop.background).createdFromResId)
        // Paused and resumed (the screen off and on), the greeting and backdrop refresh every five minutes again.
        controller.pause()
        assertFalse(home.handler.hasCallbacks(home.refreshTask))
        controller.resume(); idle()
        assertTrue(home.handler.hasCallbacks(home.refreshTask))
        val card = home.locationCard                              // loading until the nearest station is in
        until { card.goodState.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.distance_shopping_title), card.title.text)
        assertTrue(card.distance.text.matches(Regex("[0-9.]+ km")))
        assertEquals("4345 County Road 42, Windsor", card.address.text.toString())
        assertEquals("Open 24 hours", card.timings.text)
        assertFalse(card.cta.isShown)                              // no settings button on a station card
        // Outside the sign-up flow the pager holds the tour promo alone: "Got it" opens the tour.
        layOut(home.viewPager)
        idle()
        home.viewPager.findViewById<View>(R.id.onboarding_tour_got_it_button).performClick()
        assertEquals(FuelTourActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        card.nearestDirections.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("4345 County Road 42", clip.getItemAt(0).text)
        card.nearestServices.performClick()
        idle()
        assertTrue(shown(activity) is StationsFragment)
    }

    @Test
    fun theMapShowsTheStationsNearThePositionSelectsFiltersAndOpensDetails() {
        val (activity, map) = openMap(at = LatLng(42.2721, -82.9556))   // at station 1001
        assertEquals(2, map.stationAdapter.itemCount)
        assertEquals(listOf("1001", "1002"), map.stationAdapter.stations.map { it.entityId })
        val marker = map.markerStations.entries.single { it.value.entityId == "1002" }.key!!
        map.googleMap.clickMarker(marker)
        idle()
        assertEquals("1002", map.sharedModel.selectedStation.value!!.entityId)
        assertEquals(marker.position.latitude, map.googleMap.cameraPosition.target.latitude, 1e-3)
        assertEquals(marker.position.longitude, map.googleMap.cameraPosition.target.longitude, 1e-3)

        // Details from the card: the more-info page lists the services and hours; "fuel up" (at the station) opens
        // the PIN screen; back returns to the details, their back arrow to the map.
        map.googleMap.clickMarker(map.markerStations.entries.single { it.value.entityId == "1001" }.key!!)
        idle()
        val (details, moreInfo) = moreInfo(activity, map)
        until { moreInfo.hoursAdapter.itemCount > 0 }
        assertTrue(moreInfo.availableServicesAdapter.items.isNotEmpty())
        assertEquals(activity.getString(R.string._24_hours), moreInfo.hoursAdapter.items[0].value)
        details.tabLayout.getTabAt(0)!!.view.performClick()
        layOut(details.viewPager)
        idle()
        details.childFragmentManager.fragments.filterIsInstance<NearestStationServicesFragment>().single().requireView().findViewById<View>(R.id.fuel_up_container).performClick()
        idle()
        assertTrue(shown(activity) is FuelPromptPINFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(activity) === details)
        details.back.performClick()
        idle()
        assertTrue(shown(activity) is StationsFragment)

        // Without the stored logged-in flag, the details show the services-unavailable page in place of the services.
        LocalStorage.prefs!!.edit().putBoolean(StorageKeys.loggedIn.name, false).apply()
        (map.binding.cardRecycler.findViewHolderForAdapterPosition(0)!!.itemView as LocationCardView).nearestServices.performClick()
        idle()
        val unavailable = shown(activity) as NearestStationHolderFragment
        layOut(unavailable.viewPager)
        idle()
        assertTrue(unavailable.childFragmentManager.fragments.any { it is NearestStationServicesUnavailableFragment })
        unavailable.back.performClick()
        idle()

        // No station near the position: the info card takes the carousel's place.
        val map2 = shown(activity) as StationsFragment
        map2.sharedModel.userLocation.value = LatLng(0.0, 0.0)   // the device's position moved to where no station is near
        until { map2.binding.infoCard.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, map2.binding.cardRecycler.visibility)
        assertTrue(map2.binding.infoCard.root.cta.isShown)                 // its "Reload" button
    }

    @Test
    fun searchListsNearbyAndRecentFindsByNameAndPicksOnTheMap() {
        val (activity, map) = openMap()
        fun search(): SearchFragment { map.binding.searchInput.performClick(); idle(); return shown(activity) as SearchFragment }
        fun pick(list: RecyclerView, row: Int = 0): View { layOut(list); return list.findViewHolderForAdapterPosition(row)!!.itemView.also { it.performClick(); idle() } }

        // The map's search field opens the search: the nearby stations, no recent ones yet.
        var search = search()
        until { search.nearbyAdapter.itemCount == 2 }
        assertEquals(listOf("4345 County Road 42", "19 Queen Street North"), search.nearbyAdapter.stations.map { it.address })
        assertEquals(activity.getString(R.string.search_recent_not_data), search.binding.recentList.noResult.text)
        assertEquals(View.VISIBLE, search.binding.recentList.noResult.visibility)
        assertEquals("Tilbury, ON, Canada", pick(search.binding.nearbyList.list, 1).findViewById<TextView>(R.id.stationCity).text)   // a nearby pick: selected on the map
        until { map.sharedModel.selectedStation.value?.entityId == "1002" }
        assertTrue(shown(activity) === map)

        // Typing swaps the lists for the results (spinner on); the search runs after the 700 ms pause.
        search = search()
        until { search.recentAdapter.stations.map { it.station.entityId } == listOf("1002") }
        search.binding.addressSearchText.setText("kingston")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(View.GONE, search.binding.nearbyList.rootView.visibility)
        assertEquals(View.VISIBLE, search.binding.searchList.progress.visibility)
        assertTrue(search.sharedModel.searchQuery.value != "kingston")
        until { search.searchAdapter.stations.map { it.station.entityId } == listOf("1013") }

        // Picking the result (far away) selects it on the map, among the results, with the query in the map's field.
        assertEquals("2350 Highway 2", pick(search.binding.searchList.list).findViewById<TextView>(R.id.stationAddress).text)
        until { map.markerStations.values.map { it.entityId } == listOf("1013") }
        assertEquals("1013", map.sharedModel.selectedStation.value!!.entityId)
        assertEquals("kingston", map.binding.searchInput.text.toString())
        // Clearing the map's search shows the stations near the position again, the first one selected: its marker
        // highlighted, its card's "See services" opens its details. So after a far pick, and after a near one (Tilbury,
        // also among the stations near the position).
        fun clearSelectsTheFirstCard() {
            map.binding.clearSearchButton.performClick()
            until { map.stationAdapter.stations.map { it.entityId } == listOf("1001", "1002") }
            assertEquals("1001", map.sharedModel.selectedStation.value!!.entityId)
            assertEquals("1001", map.markerStations[map.highlightedMarker]!!.entityId)
            layOut(map.binding.cardRecycler)
            (map.binding.cardRecycler.findViewHolderForAdapterPosition(0)!!.itemView as LocationCardView).nearestServices.performClick()
            idle()
            val details = shown(activity) as NearestStationHolderFragment
            assertEquals("4345 County Road 42", details.addressLine1.text.toString())
            details.back.performClick()
            idle()
        }
        clearSelectsTheFirstCard()
        search = search()
        search.binding.addressSearchText.setText("tilbury")
        until { search.searchAdapter.stations.map { it.station.entityId } == listOf("1002") }
        pick(search.binding.searchList.list)
        until { map.stationAdapter.stations.map { it.entityId } == listOf("1002") }
        map.binding.refreshButton.performClick()                 // the stations near the position, narrowed by the query
        idle()
        assertEquals(listOf("1002"), map.stationAdapter.stations.map { it.entityId })
        val (details, moreInfo) = moreInfo(activity, map)          // its details list each day's hours, Sunday's closed (none)
        until { moreInfo.hoursAdapter.itemCount == 7 }
        assertEquals("Sunday", moreInfo.hoursAdapter.items[6].key)
        details.back.performClick()
        idle()
        clearSelectsTheFirstCard()

        // Recent picks newest first; clearing the field restores the nearby and recent lists.
        search = search()
        until { search.recentAdapter.stations.map { it.station.entityId } == listOf("1002", "1013") }
        search.binding.addressSearchText.setText("x")
        assertEquals(View.GONE, search.binding.recentList.rootView.visibility)
        search.binding.clearButton.performClick()
        idle()
        assertEquals("", search.binding.addressSearchText.text.toString())
        assertEquals(View.VISIBLE, search.binding.nearbyList.rootView.visibility)
        assertEquals(View.VISIBLE, search.binding.recentList.rootView.visibility)
        assertEquals(View.GONE, search.binding.searchList.rootView.visibility)
    }

    @Test
    fun filtersScreenTogglesAppliesClearsAndBackDiscardsEdits() {
        val (activity, map) = openMap()
        fun filters(): ComposeTree { map.binding.filterButton.performClick(); idle(); return screen(activity) }
        fun ComposeTree.box(title: String) = nodes.subList(0, nodes.indexOfFirst { textOf(it) == title }).last { TestTag in it.config }
        fun ComposeTree.checked(title: String) = box(title).config[SemanticsProperties.ToggleableState] == ToggleableState.On
        fun ComposeTree.toggle(title: String): ComposeTree { box(title).config[SemanticsActions.OnClick].action!!(); idle(); return screen(activity) }
        fun ComposeTree.scrollTo(section: Int): ComposeTree {
            nodes.first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(section); idle(); return screen(activity)
        }

        // A fuel option and amenities, applied: the map keeps the one station with all and shows their chips, as labelled.
        var f = filters().toggle("Supreme")
        assertTrue(f.checked("Supreme"))
        f = f.scrollTo(1).toggle("DEF at the pump").toggle("Truck parts").toggle("Wi-Fi")
        assertTrue(f.checked("DEF at the pump") && f.checked("Truck parts") && f.checked("Wi-Fi"))
        f.click("buttonApply")
        until { map.markerStations.size == 1 }
        assertTrue(shown(activity) === map)
        assertEquals(listOf("1001"), map.markerStations.values.map { it.entityId })
        assertEquals(listOf("Supreme", "Wi-Fi", "Truck parts", "DEF at the pump"), map.filterAdapter!!.options.map { it.label })

        // Back leaves the screen and discards the edit: the map's filter and the options as applied.
        f = filters().toggle("Diesel")
        assertTrue(f.checked("Diesel"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(activity) === map)
        assertEquals(FilterState(supreme = true, wifi = true, truckParts = true, crDef = true), map.sharedModel.filterState.value)
        f = filters()
        assertTrue(f.checked("Supreme") && !f.checked("Diesel"))

        // Clear all unchecks every option; back, the map's filter is clear (all stations, no chips).
        f.click("buttonClearAll")
        assertFalse(screen(activity).checked("Supreme"))
        activity.onBackPressedDispatcher.onBackPressed()
        until { map.markerStations.size == 2 }
        assertEquals(View.GONE, map.binding.chickletRecycler.visibility)

        // The map's own clear all, beside the chips of an applied filter, clears it too.
        filters().toggle("Supreme").click("buttonApply")
        until { map.markerStations.size == 1 && map.binding.chickletRecycler.visibility == View.VISIBLE }
        map.binding.clearAll.performClick()
        until { map.markerStations.size == 2 }
        assertEquals(View.GONE, map.binding.chickletRecycler.visibility)
    }

    /** The Compose screen shown, laid out as a frame would (Robolectric draws none). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun screen(activity: HomeActivity): ComposeTree {
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        repeat(3) { roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }; shadowOf(Looper.getMainLooper()).idle() }
        return ComposeTree(shown(activity).requireView())
    }
}
