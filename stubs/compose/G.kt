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

/**
 * KeyboardOptions(capitalization, keyboardType, imeAction); a set defaults bit (0, 2, 3) keeps the default. The
 * codes are looked up among the named values, as the value classes' constructors are private.
 */
fun y0_2(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (defaults and 1 != 0) KeyboardCapitalization.Unspecified else with(KeyboardCapitalization) { listOf(None, Characters, Words, Sentences)[capitalization] },
    keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else with(KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)[keyboardType] },
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else imeActionOf(imeAction),
)

/** KeyboardActionScope.defaultKeyboardAction(imeAction) */
fun KeyboardActionScope.a(imeAction: Int) = defaultKeyboardAction(imeActionOf(imeAction))

/** The ImeAction of code [code] (0 None … 7 Done): the value classes' constructors are private. */
private fun imeActionOf(code: Int) = with(ImeAction) { listOf(None, Default, Go, Search, Send, Previous, Next, Done)[code] }
