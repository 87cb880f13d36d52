/*
 * Shows a station's services screen, logs its view on each start, and sends taps on the fuel-up
 * container to a click listener. While its view exists, a back press closes the whole activity.
 */
package com.brisato.commercial_drivers.android.ui.stations

import app.util.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.brisato.commercial_drivers.android.R
import app.di.InjectedFragment
import app.filter.FuelUpClickListener
import app.filter.NearbyStationsViewModel

class NearestStationServicesFragment : InjectedFragment() {

    /**
     * activityViewModels scopes this to the hosting activity, so fragments in the same activity
     * share one instance.
     */
    val viewModel: NearbyStationsViewModel by activityViewModels()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner already exists when onCreateView runs. Tying the callback to it
        // removes the callback when the view is destroyed, and back then gets its default handling
        // again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        return inflater.inflate(R.layout.fragment_nearest_station_services, container, false)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "NearestStationServices")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.fuel_up_container).setOnClickListener(
            FuelUpClickListener(
                this
            )
        )
    }
}
