package app.torberex.ui

import app.filter.FilterCategory

/**
 * Returns the category id, which IndexedItemMapper hands back for each index.
 */
class TitleSelector : (FilterCategory) -> Any {
    override fun invoke(p1: FilterCategory): Any {
        return p1.id
    }
}
