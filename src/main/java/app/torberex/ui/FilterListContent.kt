package app.torberex.ui

import B.H_2
import B.c
import N.p0_2
import N.x1_2
import V.a_2
import app.filter.FilterCategory
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class FilterListContent(
    filterList: x1_2<List<FilterCategory>>,
    private val fragment: TorbeRexFragment
) : (H_2) -> kotlin.Unit {

    private val filterList: x1_2<List<FilterCategory>> = filterList

    override fun invoke(scope: H_2): kotlin.Unit {
        // Read once per call, so the count, the keys and the row content all come from the same
        // list.
        val items = filterList.value
        // Each row's key comes from CategoryIdSelector, which is that row's categoryId.
        scope.c(
            items.size,
            IndexedItemMapper(CategoryIdSelector(), items),
            IndexedItemLookup(items),
            a_2(-632812321, true, FilterItemContent(items, fragment))
        )
    }
}
