package app.torberex.ui

import app.filter.FilterCategory

class IndexedItemMapper(
    private val mapper: CategoryIdSelector,
    private val items: List<FilterCategory>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside the range of items.
        return mapper.invoke(items[index])
    }
}
