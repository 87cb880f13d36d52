/*
 * Content-type lambda for the route list, giving null for each index.
 */
package app.routes

internal class NullListItemLambda(private val items : List<SavedRoute>) : Function1<Int, Any?> {

    override fun invoke(index : Int) : Any? {
        // Throws when index is out of range for the list.
        items.get(index)
        return null
    }
}
