package app.torberex.ui
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import bridge.ui.stringResource

import bridge.foundation.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import bridge.bridge
import androidx.compose.runtime.Composer
import app.filter.FilterCategory
import app.filter.FilterItem
import com.brisato.commercial_drivers.android.ui.map.filter.FilterItemToggleHandler
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import ui.theme.Dimensions
import ui.theme.DimensionsDefaults
import androidx.compose.foundation.layout.height

class FilterItemContent(
    private val items: List<FilterCategory>,
    private val fragment: TorbeRexFragment
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var p4 = p4
        if ((p4 and 14) == 0) p4 = p4 or if (p3.changed(p1)) 4 else 2
        if ((p4 and 112) == 0) p4 = p4 or if (p3.changed(p2)) 32 else 16
        if ((p4 and 731) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }

        // p2 indexes items; an out-of-range value throws here.
        val section = items[p2]

        p3.startReplaceableGroup(-1122978351)
        val modifier = Modifier

        p3.startReplaceableGroup(-1754120712)
        val dimensions = p3.consume(DimensionsDefaults.localDimensions) as Dimensions
        p3.endReplaceableGroup()

        Spacer(
            p3,
            modifier.height(dimensions.medium)
        )

        // The section heading is derived from categoryId, not from any title field.
        val heading = stringResource(section.id, p3)

        p3.startReplaceableGroup(-1975877802)

        val tag = p3.changed(fragment)
        val existing = p3.rememberedValue()

        // A new FilterItemToggleHandler is built and stored when tag is true or existing equals
        // Composer.Empty; otherwise the stored handler is reused.
        val lambda: Function1<*, *> =
            if (tag || existing == Composer.Empty) {
                FilterItemToggleHandler(fragment).also {
                    p3.updateRememberedValue(it)
                }
            } else {
                existing as Function1<FilterItem, Unit>
            }

        p3.endReplaceableGroup()

        // Every item in this section reports its toggles to the fragment's
        // FilterItemToggleHandler.
        p3.bridge { FilterGroup(heading, true, section.filters, lambda as (FilterItem) -> Unit) }

        p3.endReplaceableGroup()
    }
}
