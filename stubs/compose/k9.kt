// Stands for sh.calvin.reorderable (on the class path) under the shrunk package name k9: the lazy list
// reorder state (e0_2; e() = draggingItemOffset, t = previousDraggingItemOffset, read by the item's
// graphics layer), the item scope (n_2; a(...) = draggableHandle) and the handle's default callbacks.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package k9

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableLazyListState

typealias e0_2 = ReorderableLazyListState
typealias n_2 = ReorderableCollectionItemScope

/** draggingItemOffset, packed */
fun ReorderableLazyListState.e(): Long = draggingItemOffset.packedValue
val ReorderableLazyListState.t: Animatable<Offset, *> get() = previousDraggingItemOffset

/** Animatable.value */
fun <T> Animatable<T, *>.d(): T = value

/** Modifier.draggableHandle(enabled, interactionSource, onDragStarted, onDragStopped) */
fun ReorderableCollectionItemScope.a(
    enabled: Boolean, interactionSource: MutableInteractionSource?, onDragStarted: (Offset) -> Unit, onDragStopped: () -> Unit
): Modifier = with(this) { Modifier.draggableHandle(enabled, interactionSource, onDragStarted, onDragStopped) }

/** draggableHandle's default onDragStarted and onDragStopped */
fun l_2(): (Offset) -> Unit = {}
fun m_2(): () -> Unit = {}
