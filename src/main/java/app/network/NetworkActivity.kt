package app.network

import app.errors.AppActivity
import app.errors.InfoDialogFragment

/** The activity that shows the offline dialog: AppActivity (the base of the login and home hosts). */
typealias NetworkActivity = AppActivity

/** The offline dialog AppActivity shows while the network is gone. */
val AppActivity.offlineDialog: InfoDialogFragment? get() = fullScreenErrorDialog
