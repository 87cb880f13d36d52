package app.di

import android.content.Context
import app.settings.AppSettings

private var settings: AppSettings? = null

/** The app's settings holder, made once per process. */
fun Context.appSettings(): AppSettings = settings ?: AppSettings(this).also { settings = it }
