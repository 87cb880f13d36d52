package app.routes

/** What saving a route name means: a new route, a renamed/edited one, or a name already taken. */
enum class RouteNameStatus { SAVED, EDITED, DUPLICATE }
