/*
 * Gives subclasses an activity-scoped NearbyStationsViewModel and requires an onHidden hook.
 */
package app.errors

import androidx.fragment.app.activityViewModels
import app.filter.NearbyStationsViewModel

abstract class ViewModelFragment : ViewModelFragmentBase() {
    val sharedModel: NearbyStationsViewModel by activityViewModels()

    abstract fun onHidden()
}
