package com.brisato.commercial_drivers.android.base.helper

/** The app's stored values under the name the login screens use. */
typealias LocalStorageHelper = app.startup.LocalStorage
