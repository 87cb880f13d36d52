package app.filter

import com.brisato.commercial_drivers.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment

/** The station details' tabs: services, then more info (the pager's two pages). */
class TabConfigurator(private val fragment: NearestStationHolderFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.services else R.string.more_info)
    }
}
