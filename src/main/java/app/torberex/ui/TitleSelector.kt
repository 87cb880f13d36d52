package app.torberex.ui

import app.filter.FilterCategory

/**
 * Returns categoryId, which IndexedItemMapper hands back for each index.
 */
class TitleSelector : (FilterCategory) -> Any {
    override fun invoke(p1: FilterCategory): Any {
        return p1.categoryId
    }
}
