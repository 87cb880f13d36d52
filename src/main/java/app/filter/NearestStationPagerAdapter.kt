/*
 * Builds a two-page ViewPager2 pager for the nearest station: page 0 shows the services screen, or
 * the services-unavailable screen when servicesAvailable is false, and any other position shows
 * the more-info page.
 */
package app.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brisato.commercial_drivers.android.ui.stations.NearestStationServicesFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationServicesUnavailableFragment
import com.brisato.commercial_drivers.android.ui.stations.moreinfo.NearestStationMoreInfoFragment

class NearestStationPagerAdapter(
  fragment: Fragment,
  private val servicesAvailable: Boolean
) : FragmentStateAdapter(fragment) {

  /**
   * Fixed at two, so createFragment is only asked for positions 0 and 1.
   */
  override fun getItemCount(): Int = 2

  override fun createFragment(position: Int): Fragment =
    if (position == 0) {
      if (servicesAvailable) {
        NearestStationServicesFragment()
      } else {
        NearestStationServicesUnavailableFragment()
      }
    } else {
      NearestStationMoreInfoFragment()
    }
}
