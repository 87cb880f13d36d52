package profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ButtonDark
import com.brisato.commercial_drivers.android.R
import ui.theme.LocalDimensions

/** The profile menu's rows under the names its items use: app.profile.ui.ProfileActionRow tagged [navPage]. */
@Composable
fun ProfileActionRow(title: String, navPage: String, withArrow: Boolean = false, onClick: () -> Unit) =
    app.profile.ui.ProfileActionRow(title, navPage, showArrow = withArrow, onClickAction = onClick)

/** The sign-out button at the end of the profile list. */
@Composable
fun SignOutSection(onClick: () -> Unit) {
    ButtonDark(
        text = stringResource(R.string.sign_out),
        onClick = onClick,
        modifier = Modifier.testTag("sign_out").fillMaxWidth().padding(LocalDimensions.current.spacingMedium)
    )
}
