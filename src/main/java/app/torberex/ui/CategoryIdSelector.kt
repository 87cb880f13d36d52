package app.torberex.ui

import app.filter.FilterCategory

/**
 * Returns the category id, which IndexedItemMapper hands back for each index.
 */
class CategoryIdSelector : (FilterCategory) -> Any {
    override fun invoke(category: FilterCategory): Any {
        return category.id
    }
}
