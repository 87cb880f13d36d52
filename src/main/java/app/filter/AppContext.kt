package app.filter

import android.content.Context
import app.di.AppInitializer

object AppContext {
    /**
     * The application context (kept by AppInitializer); every option label depends on it.
     */
    val context: Context get() = AppInitializer.context
}
