package app.filter

import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment

/** Posted once the pager is set up: the details open on the services page. */
class ShowServicesPageAction(private val fragment: NearestStationHolderFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewPager.setCurrentItem(0, false)
    }
}
