package app.torberex.ui

import app.filter.FilterCategory

class IndexedItemMapper(
    private val mapper: TitleSelector,
    private val items: List<FilterCategory>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // Throws IndexOutOfBoundsException when p1 is outside the range of items.
        return mapper.invoke(items[p1])
    }
}
