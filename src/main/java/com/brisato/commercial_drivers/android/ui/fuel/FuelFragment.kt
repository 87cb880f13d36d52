/*
 * Inflates the fuel screen layout and reports a screen view named Fuel to analytics.
 */
package com.brisato.commercial_drivers.android.ui.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.R

class FuelFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_fuel, container, false)

    /**
     * Logging here rather than in onCreateView records a view each time the fragment starts again,
     * not only when its view is rebuilt.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsLogger.logScreenView(this, "Fuel")
    }
}
