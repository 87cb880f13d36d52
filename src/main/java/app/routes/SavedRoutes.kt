/*
 * Keeps the saved routes as one JSON string in LocalStorage preferences under
 * StorageKeys.savedRoutes. Each read parses the whole string with Gson. Each change loads the
 * list, edits a copy and writes it all back through saveRoutes, which also pushes the new JSON to
 * any listener on that key. Route names act as identity for adding, lookup and removal.
 */
package app.routes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.startup.LocalStorage
import app.storage.StorageKeys
import kotlin.reflect.KClass

/**
 * Appends at the end, and returns silently without saving when a route with the same name is
 * already stored.
 */
fun addRoute(route: SavedRoute) {
    val routes = ArrayList(loadRoutes())
    if (routes.isNotEmpty()) {
        for (savedRoute in routes) {
            if (savedRoute.name == route.name) {
                return
            }
        }
    }
    routes.add(route)
    saveRoutes(routes)
}

/**
 * A missing key reads as the default empty string and gives an empty list. LocalStorage.prefs must
 * be set, because a null result cannot be cast to String.
 */
fun loadRoutes(): List<SavedRoute> {
    val prefs = StorageKeys.savedRoutes
    // The stored value is read through a switch over its expected type
    val storedType: KClass<*> = String::class
    // Only the String branch runs, since storedType is String::class.
    val stored = when (storedType) {
        String::class -> LocalStorage.prefs?.getString(prefs.name, "") as String
        Int::class -> LocalStorage.prefs?.getInt(prefs.name, 0) as String
        Boolean::class -> LocalStorage.prefs?.getBoolean(prefs.name, false) as String
        Float::class -> LocalStorage.prefs?.getFloat(prefs.name, 0.0f) as String
        Long::class -> LocalStorage.prefs?.getLong(prefs.name, 0L) as String
        else -> throw IllegalArgumentException("LocalStorage data type")
    }
    if (stored.isBlank()) {
        return emptyList()
    }
    val json = when (storedType) {
        String::class -> LocalStorage.prefs?.getString(prefs.name, "") as String
        Int::class -> LocalStorage.prefs?.getInt(prefs.name, 0) as String
        Boolean::class -> LocalStorage.prefs?.getBoolean(prefs.name, false) as String
        Float::class -> LocalStorage.prefs?.getFloat(prefs.name, 0.0f) as String
        Long::class -> LocalStorage.prefs?.getLong(prefs.name, 0L) as String
        else -> throw IllegalArgumentException("LocalStorage data type")
    }
    val type = object : TypeToken<List<SavedRoute>>() {}.type
    return Gson().fromJson(json, TypeToken.get(type) as TypeToken<List<SavedRoute>>) as List<SavedRoute>
}

fun hasRoute(routeName: String): Boolean {
    val routes = ArrayList(loadRoutes())
    for (savedRoute in routes) {
        if (savedRoute.name == routeName) {
            return true
        }
    }
    return false
}

/**
 * Drops every route with that name, and saves even when none matched.
 */
fun removeRoute(routeName: String) {
    val routes = ArrayList(loadRoutes())
    val filtered = arrayListOf<SavedRoute>()
    for (savedRoute in routes) {
        if (savedRoute.name != routeName) {
            filtered.add(savedRoute)
        }
    }
    saveRoutes(filtered)
}

fun saveRoutes(routes: ArrayList<SavedRoute>) {
    val json = Gson().toJson(routes)
    val editor = LocalStorage.prefs?.edit()
    val storedType: KClass<*> = String::class
    val prefs = StorageKeys.savedRoutes
    when (storedType) {
        String::class -> editor?.putString(prefs.name, json as String)
        Int::class -> editor?.putInt(prefs.name, json as Int)
        Boolean::class -> editor?.putBoolean(prefs.name, json as Boolean)
        Float::class -> editor?.putFloat(prefs.name, json as Float)
        Long::class -> editor?.putLong(prefs.name, json as Long)
        else -> throw IllegalArgumentException("LocalStorage Unsupported data type")
    }
    // apply() updates memory at once and writes to disk in the background. The listener update
    // below lets observers of the key see the new JSON.
    editor?.apply()
    LocalStorage.listeners.get(prefs.name)?.value = json
}
