/*
 * Runs the station search screen. It shows three lists: nearby stations, recent stations and
 * text-search results, plus a horizontal row of filter chips. Typing (after a debounce) or
 * pressing the search button stores the query in sharedModel and starts StationSearchLoader. The
 * lists then update through LiveData observers registered in onViewCreated. A pick from any list
 * goes to onStationPicked, which updates the shared model and closes the screen. onCreateView must
 * set binding before onViewCreated and any click handler read it. onResume hides the toolbar and
 * onPause makes the content visible again.
 */
package com.brisato.commercial_drivers.android.ui.map.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.ChipGroup
import com.brisato.commercial_drivers.android.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.map.search.ChickletVisibilityObserver
import app.map.search.ClearAllClickListener
import app.map.search.ClearSearchClickListener
import app.map.search.CurrentFilterStateSupplier
import app.map.search.DebouncedSearchListener
import app.map.search.NearbyListObserver
import app.map.search.NearbySelectionHandler
import app.map.search.RecentSelectionHandler
import app.map.search.SearchButtonClickListener
import app.map.search.SearchResultsObserver
import app.map.search.SearchSelectionHandler
import app.map.search.SearchFilterChangeHandler
import app.map.search.SearchStatus
import app.map.search.RecentListObserver
import app.errors.ViewModelFragment
import app.filter.FilterAdapter
import app.filter.LocationSource
import app.filter.StationSearchLoader
import bindings.emptyText
import bindings.root
import kotlinx.coroutines.launch
import app.filter.NearbyStationsLoader
import app.filter.Station
import app.filter.StationAdapter
import app.filter.RecentStationsLoader
import app.nav.NavControllerLookup
import app.nav.ToolbarController
import app.ui.binding.ListBinding
import bindings.SearchBinding
import app.ui.util.SearchDebounceLambda
import app.ui.util.hide
import app.ui.util.setOnTextChanged
import app.ui.util.setVisible
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope

class SearchFragment : ViewModelFragment() {

    /**
     * Assigned only in onCreateView. The click listeners, observers and onSearchClicked all read
     * it, so touching it before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchBinding

    /**
     * There is one adapter per list. Each gets its own selection handler in onCreateView. They are
     * fragment fields, so they survive a rebuilt view and are simply reattached.
     */
    val nearbyAdapter = StationAdapter()
    val searchAdapter = StationAdapter()
    val recentAdapter = StationAdapter()

    /**
     * Stays null until onCreateView builds it.
     */
    var filterAdapter: FilterAdapter? = null

    override fun onHidden() {
    }

    // --- Helpers ------------------------------------------------------------
    fun onStationPicked(station: Station, status: SearchStatus) {
        // A missing coordinate falls back to 0.0. For example, latitude 47.1 with no longitude
        // gives LatLng(47.1, 0.0).
        val latLng = LatLng(
            station.location.latitude ?: 0.0,
            station.location.longitude ?: 0.0
        )
        // The station is saved, then the user position moves to it with SEARCH as its source, then
        // it is selected. All three steps happen before the screen closes.
        sharedModel.saveStation(station)
        sharedModel.updateUserLocation(latLng, LocationSource.SEARCH)
        sharedModel.selectStation(station)
        closeSearch()
    }
    /** Runs the text search for the query now (the search button; typing runs it after the pause). */
    fun onSearchClicked() {
        // Null editor text is stored as an empty string, so the query value set here is never
        // null.
        sharedModel.searchQuery.value = binding.addressSearchText.text?.toString() ?: ""
        // Setting SEARCHED is what later makes onCreateView restore the query text when the view
        // is rebuilt.
        sharedModel.sortOrder = SearchStatus.SEARCHED
        search()
    }

    /** The stations whose name or address matches the query, near the position (StationSearchLoader). */
    fun search() {
        // The load runs in the shared model's scope, not the fragment's. A search still running
        // when closeSearch navigates away is therefore not cancelled with this view.
        sharedModel.viewModelScope.launch { StationSearchLoader(sharedModel.userLocation.value, sharedModel).load() }
    }

    fun closeSearch() {
        try {
            // requireView throws once the view is gone. The catch keeps that, or a keyboard
            // failure, from skipping the navigation below.
            val imm = requireView().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NavControllerLookup.findNavController(this).navigateUp()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind the layout's views; a missing one aborts with its resource name.
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // id always holds the view currently being looked up. When a lookup fails, the thrown
        // message names that resource; for example, a missing nearby_list leaves id at
        // R.id.nearby_list.
        var id = R.id.address_search_text
        // Each failed lookup returns null from the bind label. The elvis after the block turns
        // that null into the exception.
        binding = run bind@{
            val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, id) ?: return@bind null
            id = R.id.btn_search
            val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind null
            id = R.id.chips_list
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind null
            id = R.id.clear_all_card
            val cardView = ViewBindings.findChildViewById<CardView>(view, id) ?: return@bind null
            id = R.id.clear_button
            val imageButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, id) ?: return@bind null
            id = R.id.filter_chip_group
            ViewBindings.findChildViewById<ChipGroup>(view, id) ?: return@bind null
            id = R.id.filter_container
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind null
            id = R.id.nearby_list
            val firstListView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            // The included list layouts are wrapped in ListBinding, which provides the list and
            // emptyText used for each list below.
            val firstList = ListBinding.bind(firstListView)
            id = R.id.recent_list
            val secondListView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            val secondList = ListBinding.bind(secondListView)
            id = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@bind null
            id = R.id.suggestion_list
            val thirdListView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind null
            val thirdList = ListBinding.bind(thirdListView)
            // The root is cast to CoordinatorLayout, so the layout's root element must be one or
            // this cast throws.
            SearchBinding(
                view as CoordinatorLayout, editText, imageView, recyclerView, cardView, imageButton,
                frameLayout, firstList, secondList, scrollView, thirdList
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        sharedModel.hasLocationPermission = true

        // Only a screen reopened after a text search gets its query back. The clear button shows
        // only for a non-empty query; null or "" leaves it hidden.
        if (sharedModel.sortOrder == SearchStatus.SEARCHED) {
            binding.addressSearchText.setText(sharedModel.searchQueryLive.value)
            binding.clearButton.setVisible(!sharedModel.searchQueryLive.value.isNullOrEmpty())

        }

        // The recent list is loaded by a direct call here. The nearby list loads inside a
        // coroutine in the shared model's scope.
        RecentStationsLoader(sharedModel).load()
        sharedModel.viewModelScope.launch { NearbyStationsLoader(sharedModel, 5).load() }

        // Every click listener gets the fragment. The clear listener also gets binding, so it can
        // reach the views directly.
        binding.searchButton.setOnClickListener(SearchButtonClickListener(this))
        binding.clearButton.setOnClickListener(ClearSearchClickListener(binding, this))
        binding.clearAllButton.setOnClickListener(ClearAllClickListener(this))

        binding.searchList.apply {
            emptyText.text = getString(R.string.search_list_not_found)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = layoutManager
            list.adapter = searchAdapter
            // Each list gets its own handler class, so a selection is handled according to the
            // list it came from.
            searchAdapter.onStationSelected = SearchSelectionHandler(this@SearchFragment, 0)
        }
        binding.nearbyList.apply {
            emptyText.text = getString(R.string.search_nearby_not_found)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = layoutManager
            list.adapter = nearbyAdapter
            nearbyAdapter.onStationSelected = NearbySelectionHandler(this@SearchFragment, 0)
        }
        binding.recentList.apply {
            emptyText.text = getString(R.string.search_recent_not_data)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = layoutManager
            list.adapter = recentAdapter
            recentAdapter.onStationSelected = RecentSelectionHandler(this@SearchFragment, 0)
        }

        // The search results list starts hidden
        binding.searchList.root.hide()

        // The field takes focus and asks for the keyboard as soon as the view is built.
        // SHOW_IMPLICIT lets the system decline the request.
        binding.addressSearchText.apply {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }


        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.filterList.layoutManager = layoutManager
        // The adapter reads filter state through the supplier and reports changes through the
        // handler. Both hold this fragment.
        filterAdapter = FilterAdapter(
            CurrentFilterStateSupplier(this@SearchFragment),
            SearchFilterChangeHandler(this@SearchFragment, 0)
        )
        binding.filterList.adapter = filterAdapter

        return binding.root
    }

    /**
     * Restores the content that onResume hid, so screens behind this one are not left blank.
     */
    override fun onPause() {
        super.onPause()
        ToolbarController.setContentVisible(requireActivity(), true)
    }

    /**
     * Runs on every resume, so the toolbar is hidden again after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        ToolbarController.hideToolbar(requireActivity())
        ToolbarController.setContentVisible(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Does the same three steps as onSearchClicked, but takes the text passed by the debouncer
        // instead of reading the field.
        val searchLambda: (String) -> Unit = { query ->
            sharedModel.searchQuery.value = query
            sharedModel.sortOrder = SearchStatus.SEARCHED
            search()
        }
        // The Ref holds the pending debounce Job so that a new keystroke can replace it. Jobs run
        // in lifecycleScope, which is tied to the fragment's lifecycle, not the view's.
        val searchDebounceJob = Ref.ObjectRef<Job?>()
        val searchListener = DebouncedSearchListener(
            this@SearchFragment,
            SearchDebounceLambda(searchDebounceJob, lifecycleScope, searchLambda)
        )
        binding.addressSearchText.setOnTextChanged(searchListener)

        // Results and list observers
        sharedModel.filteredStationsLive.observe(viewLifecycleOwner, SearchResultsObserver(this@SearchFragment, 0))
        sharedModel.recentStations.observe(viewLifecycleOwner, RecentListObserver(this@SearchFragment))
        sharedModel.nearbyStationsLive.observe(viewLifecycleOwner, NearbyListObserver(this@SearchFragment, 0))

        // Chip visibility observer
        sharedModel.filterStateLive.observe(viewLifecycleOwner, ChickletVisibilityObserver(this@SearchFragment))
    }
}
