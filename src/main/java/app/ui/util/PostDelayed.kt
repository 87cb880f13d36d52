package app.ui.util

/** [postDelayed2] under the name the station map's actions call. */
fun postDelayed(delay: Long, callback: () -> Unit) = postDelayed2(delay, callback)
