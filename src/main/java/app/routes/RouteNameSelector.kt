/*
 * Key selector for the route list, mapping each route to its name.
 */
package app.routes

internal class RouteNameSelector : Function1<SavedRoute, String> {

    override fun invoke(savedRoute : SavedRoute) : String {
        return savedRoute.name
    }
}
