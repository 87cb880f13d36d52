package app.routes

import android.os.Looper
import app.TestBackend
import app.auth2.NearbyStationsRepository
import app.di.AppModule
import app.filter.NearbyStationsViewModel
import app.filter.Station
import app.filter.StationsJobTest.Companion.WINDSOR
import app.result.Result
import com.brisato.commercial_drivers.android.service.StationSearchItem
import filter.RouteReorderedAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import host.AndroidKeyStoreStandIn
import host.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The trip-time rule the route screens don't reach (a drag of a stop under Robolectric): through the
 * app's shared NearbyStationsViewModel against the backend replacement's directions, a single stop
 * gives no trip and reordering the stops recomputes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RouteJobTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app by lazy { AndroidKeyStoreStandIn.install(); Device.setAndroidId(null); RuntimeEnvironment.getApplication() }
    private lateinit var repository: NearbyStationsRepository

    @Before
    fun setUp() {
        repository = NearbyStationsRepository(app, AppModule.provideApiService(app))
    }

    private fun viewModel() = NearbyStationsViewModel(repository).also { it.userLocation.value = WINDSOR }

    /** Stops as the map's "add to route" makes them (AddStopOrCopyAddressAction): address, "city postal • km". */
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
    }
}
