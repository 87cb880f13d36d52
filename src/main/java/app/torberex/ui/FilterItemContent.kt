package app.torberex.ui
import N.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b

import A.r0_2
import B.b_2
import N.l_2
import N.bridge
import app.filter.FilterCategory
import app.filter.FilterItem
import com.brisato.commercial_drivers.android.ui.map.filter.FilterItemToggleHandler
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import ui.theme.Dimensions
import ui.theme.DimensionsDefaults

class FilterItemContent(
    private val items: List<FilterCategory>,
    private val fragment: TorbeRexFragment
) : (b_2, Int, l_2, Int) -> Unit {

    override fun invoke(itemScope: b_2, index: Int, composer: l_2, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) dirty = dirty or if (composer.E(itemScope)) 4 else 2
        if ((dirty and 112) == 0) dirty = dirty or if (composer.h(index)) 32 else 16
        if ((dirty and 731) == 146 && composer.q()) {
            composer.u()
            return
        }

        // index indexes items; an out-of-range value throws here.
        val section = items[index]

        composer.e(-1122978351)
        val modifier = androidx.compose.ui.d_2.a_2.b

        composer.e(-1754120712)
        val dimensions = composer.y(DimensionsDefaults.localDimensions) as Dimensions
        composer.C()

        r0_2.a(
            composer,
            androidx.compose.foundation.layout.d_2.b(modifier, dimensions.medium.value)
        )

        // The section heading is derived from categoryId, not from any title field.
        val heading = A0.d_2.a(section.id, composer)

        composer.e(-1975877802)

        val tag = composer.E(fragment)
        val existing = composer.f()

        // A new FilterItemToggleHandler is built and stored when tag is true or existing equals
        // l_2.a_2.a; otherwise the stored handler is reused.
        val lambda: Function1<*, *> =
            if (tag || existing == l_2.a_2.a) {
                FilterItemToggleHandler(fragment).also {
                    composer.A(it)
                }
            } else {
                existing as Function1<FilterItem, Unit>
            }

        composer.C()

        // Every item in this section reports its toggles to the fragment's
        // FilterItemToggleHandler.
        composer.bridge { FilterGroup(heading, true, section.filters, lambda as (FilterItem) -> Unit) }

        composer.C()
    }
}
