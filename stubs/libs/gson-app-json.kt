// Gson under a readable name the decompiled files use: app.json.JsonMapper = Gson.
package app.json

typealias JsonMapper = com.google.gson.Gson
