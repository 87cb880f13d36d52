// Stands for androidx.compose.material3's AlertDialog under the name the decompiled
// AlertDialogScreen uses (app.ui.buttons.Dialogs), called with an explicit composer. The call
// passes no default mask: null slots, 0L colors and a 0 elevation stand for the library's defaults.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.buttons

import bridge.bridge
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

object Dialogs {
    @JvmStatic
    fun AlertDialog(
        onDismissRequest: () -> Unit,
        confirmButton: Function2<*, *, *>,
        modifier: Modifier?,
        dismissButton: Function2<*, *, *>?,
        icon: Function2<*, *, *>?,
        title: Function2<*, *, *>?,
        text: Function2<*, *, *>?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) = composer.bridge {
        fun color(value: Long, default: Color) = if (value == 0L) default else Color(value.toULong())
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton as (@Composable () -> Unit)?,
            icon = icon as (@Composable () -> Unit)?,
            title = title as (@Composable () -> Unit)?,
            text = text as (@Composable () -> Unit)?,
            shape = shape ?: AlertDialogDefaults.shape,
            containerColor = color(containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
            tonalElevation = if (tonalElevation == 0f) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
            properties = properties ?: DialogProperties()
        )
    }
}
