/*
 * Inflates the services-unavailable layout and, once the view exists, attaches a
 * NavigateUpClickListener to the view with id button.
 */
package com.brisato.commercial_drivers.android.ui.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.brisato.commercial_drivers.android.R
import app.filter.NavigateUpClickListener

/**
 * A plain Fragment with no view model, analytics or back handling. Its single action belongs to
 * NavigateUpClickListener.
 */
class NearestStationServicesUnavailableFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_nearest_station_services_unavailable, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener takes this fragment and is created again for each view the fragment
        // inflates.
        view.findViewById<Button>(R.id.button).setOnClickListener(NavigateUpClickListener(this))

    }

}
