package app.di

import android.content.Context
import app.settings.AppLogger

private var settings: AppLogger? = null

/** The app's settings holder, made once per process. */
fun Context.component(): AppLogger = settings ?: AppLogger(this).also { settings = it }
