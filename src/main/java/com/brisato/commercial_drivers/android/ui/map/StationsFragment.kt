package com.brisato.commercial_drivers.android.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BaseStationFragment
import app.filter.FilterAdapter
import app.filter.FilterState
import app.filter.NearbyStationsViewModel
import app.filter.Station
import app.filter.StationSearchLoader
import app.map.search.SearchStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.maps.CameraIdleStub
import app.maps.MapController
import app.nav.ToolbarController
import app.startup.isLocationEnabled
import app.stations.CameraIdleAction
import app.ui.stations.CardRecyclerProvider
import app.ui.stations.CenterMapOnStationHandler
import app.ui.stations.DismissClickListener
import app.ui.stations.FeedbackEmailAction
import app.ui.stations.ListVisibilityHandler
import app.ui.stations.MarkerPlacementHandler
import app.ui.stations.MultiActionClickListener
import app.ui.stations.OpenSearchClickListener
import app.ui.stations.NavigateBackClickListener
import app.ui.stations.OpenFilterClickListener
import app.ui.stations.OpenSettingsAction
import app.ui.stations.ReloadClickListener
import app.ui.stations.RefreshClickListener
import app.ui.stations.AddStopOrCopyAddressAction
import app.ui.stations.SearchTextHandler
import app.ui.stations.OpenStationDetailsHandler
import app.ui.stations.FilterChipsObserver
import app.ui.stations.FilterChangeHandler
import app.ui.stations.StationsAdapter
import app.ui.stations.StationsUpdateHandler
import app.ui.stations.SupportActionHandler
import app.util.PositionListener
import bindings.StationsBinding
import com.brisato.commercial_drivers.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import androidx.core.content.ContextCompat

/**
 * The station map: a marker for each station near the position (or the search), the card carousel
 * under it (scrolling selects, a marker tap selects, the selection centres the camera), the search
 * field, the active filter chips with "clear all", refresh, and the error cards (location off or
 * refused: open settings; no station: reload).
 */
class StationsFragment : BaseStationFragment(), OnMapReadyCallback, PositionListener {
    lateinit var binding: StationsBinding
    lateinit var googleMap: GoogleMap
    lateinit var stationAdapter: StationsAdapter
    /** The filter chips' adapter; null until the view is made. */
    var filterAdapter: FilterAdapter? = null
    /** The station each marker stands for. */
    val markerStations = HashMap<Marker?, Station>()
    /** The highlighted marker of the selected station. */
    var highlightedMarker: Marker? = null
    /** The pin at the position or the searched place. */
    var positionMarker: Marker? = null
    /** The camera zoom of the last idle event (0 until the camera first stops: centring then uses 12). */
    var lastZoom = 0f

    /** The station view model under the name the map handlers use. */
    val viewModel: NearbyStationsViewModel get() = sharedModel

    override fun showNotImplemented() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StationsBinding.bind(inflater.inflate(R.layout.fragment_stations, container, false))
        val title = getString(if (sharedModel.isPickingRouteStop) R.string.label_add_stop else R.string.directions)
        stationAdapter = StationsAdapter(requireContext(), ArrayList(), title, OpenSettingsAction(this),
            AddStopOrCopyAddressAction(this), OpenStationDetailsHandler(this), SupportActionHandler(this, 0))
        binding.cardRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cardRecycler.adapter = stationAdapter
        binding.cardRecycler.setOnScrollChangeListener(CardRecyclerProvider(this, this).invoke())
        @Suppress("UNCHECKED_CAST")
        filterAdapter = FilterAdapter(FeedbackEmailAction(this, 0) as () -> FilterState, FilterChangeHandler(this))
        binding.chickletRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.chickletRecycler.adapter = filterAdapter

        binding.backButton.setOnClickListener(NavigateBackClickListener(this))
        binding.searchInput.setOnClickListener(OpenSearchClickListener(this))
        binding.clearSearchButton.setOnClickListener(DismissClickListener(this))
        binding.filterButton.setOnClickListener(OpenFilterClickListener(this))
        binding.routeButton.setOnClickListener(MultiActionClickListener(this, 0))
        binding.clearAll.setOnClickListener { sharedModel.filterState.value = FilterState() }
        binding.refreshButton.setOnClickListener(RefreshClickListener(this))
        binding.infoCard.root.setErrorDetails(getString(R.string.location_no_stations))
        binding.infoCard.root.setCtaText(getString(R.string.reload))
        binding.infoCard.root.cta.setOnClickListener(ReloadClickListener(this))
        binding.infoCard.root.showErrorState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedModel.filterStateLive.observe(viewLifecycleOwner, Observer(FilterChipsObserver(this)))
        sharedModel.searchQueryLive.observe(viewLifecycleOwner, Observer(SearchTextHandler(this)))
        (childFragmentManager.findFragmentById(R.id.stations_map) as SupportMapFragment).getMapAsync(this)
    }

    /** The map's listeners and the observers that draw on it start once the map is there. */
    override fun onMapReady(map: GoogleMap) {
        if (view == null) return
        googleMap = map
        map.setOnCameraIdleListener(CameraIdleStub(CameraIdleAction(MapController(map), this)))
        map.setOnMarkerClickListener { marker -> markerStations[marker]?.let { sharedModel.selectedStation.value = it }; true }
        sharedModel.userLocationLive.observe(viewLifecycleOwner) {
            MarkerPlacementHandler(this).invoke(it)
            if (sharedModel.selectedStation.value == null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 10f))
        }
        sharedModel.filteredStationsLive.observe(viewLifecycleOwner) {
            StationsUpdateHandler(this, 0).invoke(it)
            if (stationAdapter.stations != listOf(StationsAdapter.DUMMY_STATION)) ListVisibilityHandler(this).invoke(it.isEmpty())
            // A selection not among the new cards (a cleared search, a filter) becomes the first card, the one shown.
            if (it.none { s -> s.entityId == sharedModel.selectedStation.value?.entityId }) sharedModel.selectedStation.value = it.firstOrNull()
        }
        sharedModel.selectedStationLive.observe(viewLifecycleOwner, Observer(CenterMapOnStationHandler(this)))
        // Back from a search, the map keeps its results (the picked one among them) until the search is cleared;
        // a pick from the nearby or recent list that is not among them (selectStation: RECENT) is searched by its
        // address, and the first result is selected.
        when (sharedModel.sortOrder) {
            SearchStatus.SEARCHED -> Unit
            SearchStatus.RECENT -> sharedModel.viewModelScope.launch { StationSearchLoader(sharedModel.userLocation.value, sharedModel).load() }
            else -> fetchLocation()
        }
    }

    /** A carousel scroll selects the card's station. */
    override fun onPositionChanged(position: Int) {
        val station = stationAdapter.stations.getOrNull(position) ?: return
        if (station != StationsAdapter.DUMMY_STATION && station != sharedModel.selectedStation.value) sharedModel.selectedStation.value = station
    }

    /**
     * Starts the position updates (the stations follow the position), or reloads the stations near
     * the known position; with location off or refused, the carousel holds the location error card.
     */
    fun fetchLocation() {
        val ctx = requireContext()
        if (!isLocationEnabled(ctx) || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stationAdapter.showingError = true
            stationAdapter.stations = arrayListOf(StationsAdapter.DUMMY_STATION)
            stationAdapter.notifyDataSetChanged()
            ListVisibilityHandler(this).invoke(false)
        } else if (sharedModel.userLocation.value == null) {
            sharedModel.fetchLocation()
        } else {
            NearbyStationsViewModel.loadNearbyStations(sharedModel)
        }
    }

    /** Clears the search: its text and pin, the selection, the query (the list is near the position again, its first card selected). */
    fun clearSelection() {
        binding.searchInput.setText("")
        binding.clearSearchButton.visibility = View.GONE
        sharedModel.sortOrder = SearchStatus.NEAR_BY
        sharedModel.selectedStation.value = null
        sharedModel.searchQuery.value = ""
    }

    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        markerStations.clear()
        highlightedMarker = null
        positionMarker = null
    }
}
