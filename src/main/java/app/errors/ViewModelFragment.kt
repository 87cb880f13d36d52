package app.errors

import androidx.fragment.app.activityViewModels
import app.filter.NearbyStationsViewModel

abstract class ViewModelFragment : LiveValue() {
    val sharedModel: NearbyStationsViewModel by activityViewModels()

    abstract fun onHidden()
}
