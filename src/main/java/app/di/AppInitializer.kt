package app.di

import android.content.Context
import app.startup.LocalStorage

/**
 * Keeps the application context for the data layer and opens the stored values when the app has
 * not opened them yet (before DriverApplication sets its encrypted preferences).
 */
object AppInitializer {
    lateinit var context: Context

    @JvmStatic
    fun initialize(ctx: Context) {
        context = ctx.applicationContext ?: ctx
        if (LocalStorage.prefs == null)
            LocalStorage.prefs = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)
    }
}
