package app.torberex.ui

import B.H_2
import B.c
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.filter.FilterCategory
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment

class FilterListContent(
    filterList: State<List<FilterCategory>>,
    private val fragment: TorbeRexFragment
) : (H_2) -> kotlin.Unit {

    private val filterList: State<List<FilterCategory>> = filterList

    override fun invoke(p0: H_2): kotlin.Unit {
        // Read once per call, so the count, the keys and the row content all come from the same
        // list.
        val items = filterList.value
        // Each row's key comes from TitleSelector, which is that row's categoryId.
        p0.c(
            items.size,
            IndexedItemMapper(TitleSelector(), items),
            IndexedItemLookup(items),
            composableLambdaInstance(-632812321, true, FilterItemContent(items, fragment))
        )
    }
}
