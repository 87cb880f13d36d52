// Stands for androidx.compose.foundation.text under the shrunk package name G: KeyboardOptions (y0_2)
// and KeyboardActionScope (w0_2, whose a(action) is defaultKeyboardAction).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package G

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

typealias w0_2 = KeyboardActionScope

/** KeyboardOptions(capitalization, keyboardType, imeAction); a set defaults bit (0, 2, 3) keeps the default. */
fun y0_2(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (defaults and 1 != 0) KeyboardCapitalization.Unspecified else KeyboardCapitalization(capitalization),
    keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else KeyboardType(keyboardType),
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else ImeAction(imeAction),
)

/** KeyboardActionScope.defaultKeyboardAction(imeAction) */
fun KeyboardActionScope.a(imeAction: Int) = defaultKeyboardAction(ImeAction(imeAction))
