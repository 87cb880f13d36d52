/*
 * Composable lambdas for rendering result states, created once inside an object.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object PreviewLambdas {

    val successLambda: @Composable (ResultState.Content) -> Unit = {
        throw NullPointerException()
    }

    /**
     * Shows the Error's string resource as small text in the theme's error color, resolved for the
     * current locale.
     */
    val errorLambda: @Composable (ResultState.Error) -> Unit = { state ->
        Text(
            text = stringResource(state.errorStringResourceId),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
