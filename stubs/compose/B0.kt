// Stands for androidx.compose.ui.semantics under the shrunk package name B0: SemanticsPropertyReceiver,
// Modifier.semantics (o_2.a) and the contentDescription setter (x_2.d).
@file:Suppress("unused")

package B0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

typealias A_2 = SemanticsPropertyReceiver

object o_2 {
    @JvmStatic fun a(modifier: Modifier, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = modifier.semantics(properties = properties)
}

object x_2 {
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
}
