/*
 * Returns null for every index, but items[index] throws first when the index is out of range.
 */
package app.torberex.ui

import app.filter.FilterCategory

class IndexedItemLookup(private val items: List<FilterCategory>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
