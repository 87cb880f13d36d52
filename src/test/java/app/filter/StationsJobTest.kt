package app.filter

import android.os.Looper
import androidx.lifecycle.LiveData
import app.TestBackend
import app.auth2.NearbyStationsRepository
import app.di.AppInitializer
import app.di.AppModule
import app.startup.LocalStorage
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import com.brisato.commercial_drivers.android.service.Hours
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The station jobs through the app's own view model (NearbyStationsViewModel) and repository
 * (NearbyStationsRepository) against the backend replacement: the map's stations near the position,
 * filters, details, search and the recent picks; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationsJobTest {
    companion object {
        val WINDSOR = LatLng(42.3149, -83.0364)
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun viewModel(): NearbyStationsViewModel {
        AppInitializer.initialize(app)
        LocalStorage.prefs = app.getSharedPreferences("test", 0)
        return NearbyStationsViewModel(NearbyStationsRepository(app, AppModule.provideApiService(app)))
    }

    /** Runs the main looper until [data] holds a value that [ok] accepts (the backend answers on other threads). */
    private fun <T> await(data: LiveData<T>, ok: (T) -> Boolean = { true }): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ok(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun mapStationsFollowPositionAndFilters() {
        val vm = viewModel()
        await(vm.filteredStationsLive) { it.size == 30 }   // no position yet: every station
        vm.userLocation.value = WINDSOR
        val near = await(vm.filteredStationsLive) { it.size < 30 }
        assertEquals(listOf("1001", "1002"), near.map { it.entityId })   // within 50 km, nearest first
        assertEquals("Windsor", near[0].location.primaryCity)

        // Toggling an option edits the applied state only; applying sends it to the server's filter.
        vm.appliedFilterState.truckParts = true
        vm.updateFilterItems(vm.appliedFilterState)
        assertTrue(vm.filterItems.value[1].filters.single { it.id == com.brisato.commercial_drivers.android.R.string.pay_by_guess }.isChecked)
        vm.filterState.value = vm.appliedFilterState.copy()
        assertEquals(listOf("1001"), await(vm.filteredStationsLive) { it.size == 1 }.map { it.entityId })

        // Clear all: every station near the position again.
        vm.appliedFilterState = FilterState()
        vm.filterState.value = FilterState()
        assertEquals(2, await(vm.filteredStationsLive) { it.size == 2 }.size)
    }

    @Test
    fun stationDetailsAndGeofence() {
        val vm = viewModel()
        await(vm.filteredStationsLive) { it.size == 30 }
        vm.userLocation.value = WINDSOR
        val station = await(vm.filteredStationsLive) { it.size < 30 }[0]
        vm.selectedStation.value = station
        vm.loadStationDetails()
        val info = await(vm.stationDetailsLive)
        assertEquals(station.entityId, info.entityId.toString())

        // Geofence: 8 km away is outside the 400 m radius; at the station it is inside; test mode always inside.
        SecurityInfoReader.appConfig = AppConfigResponse(isTestMode = false)
        assertFalse(vm.isWithinRadius())
        vm.userLocation.value = LatLng(station.location.latitude!!, station.location.longitude!!)
        assertTrue(vm.isWithinRadius())
        vm.userLocation.value = LatLng(0.0, 0.0)
        SecurityInfoReader.appConfig = AppConfigResponse(isTestMode = true)
        assertTrue(vm.isWithinRadius())
    }

    @Test
    fun searchByNameAndRecentPicks() = runBlocking {
        val vm = viewModel()
        vm.searchQuery.value = "tilbury"
        StationSearchLoader(WINDSOR, vm).load()
        val found = vm.filteredStationsLive.value!!
        assertEquals(listOf("1002"), found.map { it.entityId })
        assertEquals(found[0], vm.selectedStation.value)      // the first result is selected once

        // Picks are kept newest first, each once.
        vm.stationRepository.saveStation(found[0])
        vm.stationRepository.saveStation(found[0].copy(entityId = "1001"))
        vm.stationRepository.saveStation(found[0])
        assertEquals(listOf("1002", "1001"), vm.stationRepository.getStationSearchItems().map { it.station.entityId })
    }

    @Test
    fun hoursAndFilterRequestRules() {
        AppInitializer.initialize(app)
        fun hours(open: String, close: String) = Hours(open, close, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val s = Station("1", 1f, null, com.brisato.commercial_drivers.android.service.Location(0.0, 0.0, null, null, null, null), hours("0", "0"))
        assertEquals("Open 24 hours", s.formatHours())
        assertEquals("Open until 10:00 PM", s.copy(hours = hours("0600", "2200")).formatHours())

        // No option chosen asks for diesel stations; a text search sends no radius.
        assertTrue(FilterState().toRequest(null, 50, 1.0, 2.0).diesel)
        assertFalse(FilterState(wifi = true).toRequest(null, 50, 1.0, 2.0).diesel)
        assertEquals(50, FilterState().toRequest(null, 50, 1.0, 2.0).radius)
        assertEquals(null, FilterState().toRequest("tilbury", 50, 1.0, 2.0).radius)
    }
}
