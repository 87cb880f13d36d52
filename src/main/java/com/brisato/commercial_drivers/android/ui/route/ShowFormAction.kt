/*
 * Calls navigateToCreateRoute with its default false, which opens the new-route form.
 */
package com.brisato.commercial_drivers.android.ui.route

internal fun RoutePlanningFragment.showFormAction(): () -> Unit =
    this::navigateToCreateRoute
