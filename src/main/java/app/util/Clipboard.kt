package app.util

import android.content.Context

/** [ClipboardUtils.copyToClipboard] under the top-level name the station cards call. */
fun copyToClipboard(context: Context, text: String) = ClipboardUtils.copyToClipboard(context, text)
