package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies a station's address for the driver's maps app. */
object ClipboardUtils {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("address", text))
    }
}
