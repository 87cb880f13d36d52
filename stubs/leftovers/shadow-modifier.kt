// Compose ui's inspectableWrapper and NoInspectorInfo under the readable name
// app.ui.modifier.ModifierWrappers (wrap, LayerScope.INSTANCE).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper

object ModifierWrappers {
    @Suppress("DEPRECATION")
    fun wrap(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, wrapped: Modifier): Modifier =
        modifier.inspectableWrapper(inspectorInfo, wrapped)

    object LayerScope {
        val INSTANCE: InspectorInfo.() -> Unit = NoInspectorInfo
    }
}
