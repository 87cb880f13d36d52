/*
 * Builds the more-info page in code: a scroll view around a vertical column of three sections,
 * each made by InfoViewFactory, titled from a string resource and holding a RecyclerView bound to
 * one of the three adapter fields. Once the view exists, StationInfoHandler observes the view
 * model's station details, and only then is the load started.
 */
package com.brisato.commercial_drivers.android.ui.stations.moreinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.errors.ViewModelFragment
import app.stations.ui.ContextHolder
import app.stations.ui.InfoViewFactory
import app.stations.ui.StationInfoHandler
import app.stations.ui.StationItemAdapter
import com.brisato.commercial_drivers.android.R

/**
 * The station details' "more info" page: the available services, the unavailable services and the
 * opening hours of the selected station, each a section (InfoViewFactory) with its list, filled
 * from the view model's station details (StationInfoHandler).
 */
class NearestStationMoreInfoFragment : ViewModelFragment() {
    /**
     * The adapters are created with the fragment, not the view, so each new view binds these same
     * adapters.
     */
    val availableServicesAdapter = StationItemAdapter()
    val unavailableServicesAdapter = StationItemAdapter()
    val hoursAdapter = StationItemAdapter()

    override fun onHidden() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contextHolder = ContextHolder(requireContext())
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for ((title, items) in listOf(R.string.more_info_available_services to availableServicesAdapter,
                R.string.more_info_unavailable_services to unavailableServicesAdapter, R.string.more_info_hours to hoursAdapter)) {
            // The section's first child must be a LinearLayout whose first child is a TextView;
            // any other layout shape throws a ClassCastException here.
            val section = InfoViewFactory(contextHolder, this)() as ViewGroup
            val content = section.getChildAt(0) as LinearLayout
            (content.getChildAt(0) as TextView).setText(title)
            // The list goes after the title, inside the same LinearLayout.
            content.addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = items
            })
            column.addView(section)
        }
        // A NestedScrollView takes a single direct child, which is why all the sections sit in one
        // column.
        return NestedScrollView(requireContext()).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loadStationDetails, so a value from that load reaches
        // it. It is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        sharedModel.stationDetailsLive.observe(viewLifecycleOwner, Observer(StationInfoHandler(this)))
        sharedModel.loadStationDetails()
    }
}
