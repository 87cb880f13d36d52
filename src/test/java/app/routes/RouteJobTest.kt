package app.routes

import android.os.Looper
import app.TestBackend
import app.auth2.NearbyStationsRepository
import app.di.AppModule
import app.filter.NearbyStationsViewModel
import app.filter.Station
import app.result.Result
import app.startup.LocalStorage
import app.ui.buttons.ResultState
import base.saveRoute
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment
import com.brisato.commercial_drivers.android.ui.route.saveroute.RouteNameInputHandler
import com.google.android.gms.maps.model.LatLng
import errors.AppError
import filter.RouteReorderedAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.SearchResultList

/**
 * The route jobs through the app's shared NearbyStationsViewModel, its route storage (SavedRoutesKt)
 * and the save/name handlers, against the backend replacement (stations, directions). The route
 * screens themselves need the app's Hilt start (DriverApplication, HomeActivity), which doesn't
 * compile yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
        val WINDSOR = LatLng(42.3149, -83.0364)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var repository: NearbyStationsRepository

    @Before
    fun setUp() {
        LocalStorage.prefs = app.getSharedPreferences("routes", 0)
        LocalStorage.prefs!!.edit().clear().commit()
        repository = NearbyStationsRepository(app, AppModule.provideApiService(app))
    }

    private fun viewModel() = NearbyStationsViewModel(repository).also { it.userLocation.value = WINDSOR }

    /** Stops as the map's "add to route" makes them (SaveStationAction): address, "city postal • km". */
    private fun stops(n: Int): List<StationSearchItem> {
        val stations = runBlocking { repository.getNearestStations(WINDSOR, n) } as Result.Success<*>
        return (stations.value as List<*>).map { it as Station }
            .map { StationSearchItem(it.location.addressLine!!, "${it.location.primaryCity} • ${it.drivingDistance} km", it) }
    }

    private fun awaitChange(read: () -> Any?, old: Any?): Any? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read().let { if (it != old) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no change from $old")
    }

    @Test
    fun savedRoutesListShowsStoredRoutesAndRemovesOne() {
        assertEquals(emptyList<SavedRoute>(), viewModel().savedRoutes.value)
        val stops = stops(3)
        addRoute(SavedRoute("Windsor loop", 3725, stops))
        addRoute(SavedRoute("London run", 600, stops.take(2)))
        val vm = viewModel()
        assertEquals(listOf("Windsor loop" to 3, "London run" to 2), vm.savedRoutes.value.map { it.name to it.stations.size })
        assertEquals(3725, vm.savedRoutes.value[0].duration)
        assertEquals(stops[0].station.entityId, vm.savedRoutes.value[0].stations[0].station.entityId)

        // The list's remove icon: removeRoute, then the list reloads from storage.
        removeRoute("Windsor loop")
        vm.savedRoutes.value = loadRoutes()
        assertEquals(listOf("London run"), vm.savedRoutes.value.map { it.name })
    }

    @Test
    fun createRouteTotalTripFromDirectionsAndReorder() {
        val vm = viewModel()
        val stops = stops(3)
        vm.routeStations.value = stops.take(1)
        vm.loadRouteDuration()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.routeDuration.value) // one stop: nothing to drive between yet

        vm.routeStations.value = stops
        vm.loadRouteDuration()
        val total = awaitChange({ vm.routeDuration.value }, 0) as Int
        assertTrue(total > 0)

        // Dragging the last stop to the front, then the delayed RouteReorderedAction.
        vm.routeStations.value = listOf(stops[2], stops[0], stops[1])
        RouteReorderedAction(vm)()
        assertNotEquals(total, awaitChange({ vm.routeDuration.value }, total))
        assertEquals(5, CreateRouteFragment.MAX_WAY_POINTS)
    }

    @Test
    fun saveRouteThenEditAndSaveAgainReplacesIt() {
        val vm = viewModel()
        vm.routeStations.value = stops(2)
        vm.routeDuration.value = 1800
        RouteNameInputHandler(vm)("Morning run")
        assertEquals(ResultState.Empty, vm.selectedStatus.value)
        vm.saveRoute()
        assertEquals(SearchResultList.Success(Unit), vm.statusFlow.value)
        assertEquals(listOf(SavedRoute("Morning run", 1800, vm.routeStations.value)), loadRoutes())

        // Opened again from the list (selectStationAction), renamed and saved: the old entry goes.
        vm.searchText.value = "Morning run"
        vm.addressText.value = "Morning run"
        RouteNameInputHandler(vm)("Morning run 2")
        vm.routeStations.value = vm.routeStations.value.reversed()
        vm.saveRoute()
        assertEquals(listOf("Morning run 2"), loadRoutes().map { it.name })
        assertEquals(vm.routeStations.value, loadRoutes()[0].stations)
    }

    @Test
    fun routeNameRules() {
        addRoute(SavedRoute("Taken"))
        val vm = viewModel()
        val input = RouteNameInputHandler(vm)
        input("   ")
        assertEquals(ResultState.Error(R.string.route_name_empty), vm.selectedStatus.value)
        vm.saveRoute()
        assertEquals(SearchResultList.Failure(AppError.RouteName.Empty), vm.statusFlow.value)

        input("x".repeat(50))
        input("x".repeat(51)) // over 50 characters: not taken
        assertEquals(50, vm.addressText.value.length)

        input("Taken")
        assertEquals(ResultState.Error(R.string.duplicate_route_name), vm.selectedStatus.value)
        vm.saveRoute()
        assertEquals(SearchResultList.Failure(AppError.RouteName.Duplicate), vm.statusFlow.value)
        assertEquals(listOf("Taken"), loadRoutes().map { it.name })
    }
}
