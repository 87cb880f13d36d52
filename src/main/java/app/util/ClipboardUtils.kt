package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** The station cards' directions: the address copied to the clipboard, or handed to a maps app. */
object ClipboardUtils {
    const val TAG = "ClipboardUtils"

    @JvmStatic fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("address", text))
    }

    @JvmStatic fun openDirections(activity: Activity, address: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address))))
    }
}
