package app.routes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.routeplan.ui.SectionHeaderContent
import com.brisato.commercial_drivers.android.R

/** The fixed items of the saved-routes list. */
internal object RouteListSingletons {
    /** The title above the saved routes. */
    val savedRoutesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeaderContent(Modifier, "headerSavedRoutes", stringResource(R.string.saved_routes))()
    }
}
