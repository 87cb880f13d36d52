package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Fixed composable lambdas held once as object properties, so every use shares one instance
 * instead of building a new lambda.
 */
object PreviewComposables {

    /**
     * Row content that emits nothing.
     */
    val rowLambda: @Composable RowScope.() -> Unit = {}

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230991),
            contentDescription = stringResource(2132017205)
        )
    }

    val iconLambdaAlt: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230991),
            contentDescription = stringResource(2132017205)
        )
    }

    val emptyLambda: @Composable () -> Unit = {}

    val rowLambdaAlt: @Composable RowScope.() -> Unit = {}

    val iconLambdaLast: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230991),
            contentDescription = stringResource(2132017205)
        )
    }
}
