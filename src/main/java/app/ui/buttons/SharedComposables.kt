/*
 * Shared composable lambdas, held in an object so each is created once and the same instance is
 * passed on every recomposition. The icon lambdas draw a drawable resource with a localized
 * content description. rowLambda, rowLambdaAlt and emptyLambda draw nothing and serve slots that
 * need no content.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R

object SharedComposables {

    val rowLambda: @Composable RowScope.() -> Unit = {}

    /**
     * Material3 Icon tints the drawable with the current content color by default.
     */
    val backButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.icon_description)
        )
    }

    val closeButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.icon_description)
        )
    }

    val emptyLambda: @Composable () -> Unit = {}

    val rowLambdaAlt: @Composable RowScope.() -> Unit = {}

    val menuButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = stringResource(R.string.icon_description)
        )
    }
}
