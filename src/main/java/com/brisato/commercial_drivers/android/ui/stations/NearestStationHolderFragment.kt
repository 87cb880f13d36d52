package com.brisato.commercial_drivers.android.ui.stations

import app.util.AnalyticsLogger
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brisato.commercial_drivers.android.R
import app.filter.BaseStationFragment
import app.filter.ShowServicesPageAction
import app.filter.MapNavigationClickListener
import app.filter.NearestStationPagerAdapter
import app.filter.StationDetailsObserver
import app.filter.TabConfigurator
import fuel.prompt.handlers.PromptActionHandler
import app.storage.StorageKeys
import app.nav.ToolbarController
import app.startup.LocalStorage
import app.ui.util.postDelayed2
import app.ui.util.show

/**
 * Whether the back arrow shows and which toolbar is used depends on the fromMapScreen and
 * fromHomeScreen arguments, read again on every resume.
 */
class NearestStationHolderFragment : BaseStationFragment() {
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var addressLine1: TextView
    @JvmField
    var fromMapScreen = false
    @JvmField
    var fromHomeScreen = false
    lateinit var back: ImageView
    lateinit var addressLine2: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_nearest_station_holder, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Restores the content that onStart hid, so it reappears once this screen is no longer
        // visible.
        ToolbarController.setContentVisible(requireActivity(), true)
    }

    override fun onResume() {
        super.onResume()
        // A missing argument bundle or a missing key both count as false.
        fromMapScreen = arguments?.getBoolean("fromMapScreen") ?: false
        fromHomeScreen = arguments?.getBoolean("fromHomeScreen") ?: false
        // When opened from the map or home screen, this screen's own back arrow replaces the
        // shared toolbar. Otherwise the toolbar is shown again.
        if (fromMapScreen || fromHomeScreen) {
            back.show()
            ToolbarController.hideToolbar(requireActivity())
        } else {
            ToolbarController.showToolbar(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        // Content is hidden only while this screen is visible. onStop undoes this.
        ToolbarController.setContentVisible(requireActivity(), false)
        AnalyticsLogger.logScreenView(this, "NearestStationDetails")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reads the stored string value; fails when no value can be read
        LocalStorage.prefs?.getString(StorageKeys.stringPreference.name, "") as String

        back = view.findViewById(R.id.back_arrow_button)
        back.setOnClickListener(MapNavigationClickListener(this))

        addressLine1 = view.findViewById(R.id.address_line_1)
        addressLine2 = view.findViewById(R.id.address_line_2)
        // OR-ing the flag adds an underline while keeping the paint flags already set.
        addressLine2.paintFlags = addressLine2.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        viewModel().selectedStationLive.observe(
            viewLifecycleOwner,
            Observer(PromptActionHandler(this, 1))
        )

        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.tabs)

        val servicesAvailable = LocalStorage.readStoredValue()
        val nearestStationPagerAdapter = NearestStationPagerAdapter(
            this, servicesAvailable
        )

        viewPager.adapter = nearestStationPagerAdapter

        // attach() needs an adapter on the pager, so the adapter must be set first.
        TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this)).attach()

        postDelayed2(0, ShowServicesPageAction(this))

        viewModel().loadStationDetails()

        // Both observers are bound to viewLifecycleOwner. They stop when the view is destroyed, so
        // a recreated view does not collect duplicate observers.
        viewModel().stationDetailsLive.observe(
            viewLifecycleOwner,
            Observer(StationDetailsObserver(this))
        )
    }

    override fun showNotImplemented() {
        TODO("Not yet implemented")
    }
}
