/*
 * Builds the filter list from the State's current category list, registering one lazy row per
 * category. Each row is keyed through IndexedItemMapper with CategoryIdSelector, takes its content
 * type from IndexedItemLookup, and is drawn by FilterItemContent wrapped as a composable lambda.
 */
package app.torberex.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.filter.FilterCategory
import com.brisato.commercial_drivers.android.ui.map.filter.TorbeRexFragment
import bridge.castLambda

class FilterListContent(
    filterList: State<List<FilterCategory>>,
    private val fragment: TorbeRexFragment
) : (LazyListScope) -> kotlin.Unit {

    private val filterList: State<List<FilterCategory>> = filterList

    override fun invoke(scope: LazyListScope): kotlin.Unit {
        // All three helpers get this same list snapshot, so their indices refer to the same
        // categories.
        val items = filterList.value
        // Each row's key comes from CategoryIdSelector, which is that row's categoryId.
        scope.items(
            items.size,
            IndexedItemMapper(CategoryIdSelector(), items),
            IndexedItemLookup(items),
            castLambda(composableLambdaInstance(-632812321, true, FilterItemContent(items, fragment)))
        )
    }
}
