// Stands for androidx.compose.ui.focus under the app package name app.ui.focus, where the shrinker put
// it: FocusManager (j; n = clearFocus), FocusState (x_2; a = isFocused) and FocusTargetNode.y1 (requestFocus).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "unused")

package app.ui.focus

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

typealias j = FocusManager
typealias x_2 = FocusState

fun FocusManager.n(force: Boolean) = clearFocus(force)
fun FocusState.a(): Boolean = isFocused
fun FocusTargetNode.y1(): Boolean = requestFocus()
