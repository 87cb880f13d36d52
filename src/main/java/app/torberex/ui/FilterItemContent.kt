/*
 * Draws one filter category row of the lazy list: a medium-height spacer, the category heading
 * loaded from its id as a string resource, and then a FilterGroup of that category's filters. The
 * toggle callback is a FilterItemToggleHandler for the fragment. It is remembered in the
 * composition, so later recompositions reuse it until the fragment changes. The replaceable groups
 * open and close in nested pairs, and any edit must keep that nesting balanced.
 */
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

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the incoming flags don't already say whether itemScope (mask 14) or index (mask
        // 112) changed, the code asks composer.changed and ORs in the answer.
        if ((dirty and 14) == 0) dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        if ((dirty and 112) == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        // The body returns early only while composer.skipping is true and the masked bits equal
        // 146 exactly; skipToGroupEnd then keeps the output from the previous composition.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // index indexes items; an out-of-range value throws here.
        val section = items[index]

        composer.startReplaceableGroup(-1122978351)
        val modifier = Modifier

        composer.startReplaceableGroup(-1754120712)
        val dimensions = composer.consume(DimensionsDefaults.localDimensions) as Dimensions
        composer.endReplaceableGroup()

        Spacer(
            composer,
            modifier.height(dimensions.medium)
        )

        // section.id is used as a string resource id, so each category id must name a valid string
        // resource.
        val heading = stringResource(section.id, composer)

        composer.startReplaceableGroup(-1975877802)

        val tag = composer.changed(fragment)
        val existing = composer.rememberedValue()

        // A new FilterItemToggleHandler is built and stored when tag is true or existing equals
        // Composer.Empty; otherwise the stored handler is reused.
        val lambda: Function1<*, *> =
            if (tag || existing == Composer.Empty) {
                FilterItemToggleHandler(fragment).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                existing as Function1<FilterItem, Unit>
            }

        composer.endReplaceableGroup()

        // The second argument is fixed at true here, while FilterSectionContent passes its own
        // checked flag in the same position.
        composer.bridge { FilterGroup(heading, true, section.filters, lambda as (FilterItem) -> Unit) }

        composer.endReplaceableGroup()
    }
}
