package com.brisato.commercial_drivers.android.ui.route.saveroute

import app.ui.buttons.ResultState
import app.filter.NearbyStationsViewModel
import app.routes.FavoriteStatus

class RouteNameInputHandler(private val viewModel: NearbyStationsViewModel) :
    (String) -> Unit {

    override fun invoke(newVal: String) {
        // Names longer than 50 characters are not stored
        if (newVal.length <= 50) viewModel.addressText.value = newVal

        // The status updates even when an over-long name was just rejected. A blank name reports
        // its error before the duplicate check.
        viewModel.selectedStatus.value = when {
            newVal.isBlank() -> ResultState.Error(2132017692)
            viewModel.getFavoriteStatus() == FavoriteStatus.DUPLICATE -> ResultState.Error(2132017297)
            else -> ResultState.Empty
        }
    }
}
