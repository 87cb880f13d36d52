/*
 * Two indeterminate circular loading spinners, each pinned to the top-start corner of a box that
 * fills the available space. LargeSpinner applies the caller's modifier and draws a 64 dp ring
 * with a 6 dp stroke. SmallSpinner uses a plain Modifier and draws a 40 dp ring with a 4 dp
 * stroke.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import ui.theme.AppColors

object LoadingSpinners {

    @Composable
    fun LargeSpinner(
        modifier: Modifier
    ) {
        // With propagateMinConstraints set to false, the spinner keeps its fixed size instead of
        // being stretched to the box's minimum size.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(64.dp),
                color = AppColors.backgroundLight,
                strokeWidth = 6.dp,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Round
            )
        }
    }

    @Composable
    fun SmallSpinner() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = AppColors.backgroundLight,
                strokeWidth = 4.dp,
                trackColor = Color.Transparent,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
