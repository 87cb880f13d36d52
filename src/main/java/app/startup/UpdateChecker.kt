/*
 * Compares the installed version name with the minimum version in a ForceUpdate config and, when
 * the installed one is older, shows an update dialog whose button opens the Play Store page. A
 * forced update gives a non-cancelable dialog with one button; an optional update also offers a
 * dismiss button. The shared dialogShown flag stops a second dialog from appearing until
 * ForceUpdateClickListener clears it.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.ui.util.splitFirstLine
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.ForceUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateChecker {

    /**
     * Set to true whenever either dialog is shown; ForceUpdateClickListener sets it back to false.
     */
    var dialogShown: Boolean = false

    fun openStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The market: URI together with setPackage targets the Play Store app directly instead of
        // offering a chooser.
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        intent.setPackage("com.android.vending")
        context.startActivity(intent)
    }

    suspend fun checkForUpdate(context: Context, forceUpdate: ForceUpdate) {

        // Package info is read on the IO dispatcher; the dialog code below runs back on the
        // caller's context, which must be able to show UI.
        val currentVersion =
            withContext(context = Dispatchers.IO) {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            }

        if (compareVersions(currentVersion!!, forceUpdate.minVersion) < 0) {
            if (forceUpdate.forceUpdateRequired) {
                if (!dialogShown) {
                    val (title, message) = forceUpdate.message.splitFirstLine()
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // Back presses and outside taps cannot close this dialog, so the update button
                    // is the only way out.
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        context.getString(R.string.btn_system_driver),
                        ForceUpdateClickListener(context)
                    )
                    builder.create().show()
                    dialogShown = true
                }
            } else {
                if (!dialogShown) {
                    val (title, message) = forceUpdate.message.splitFirstLine()
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setPositiveButton(
                        context.getString(R.string.btn_system_driver),
                        OptionalUpdateClickListener(context)
                    )
                    builder.setNegativeButton(
                        context.getString(R.string.btnDismissText),
                        app.di.DismissClickListener()
                    )
                    builder.create().show()
                    dialogShown = true
                }
            }
        }
    }

    // Compares dotted versions part by part; missing or non-numeric parts count as 0.
    private fun compareVersions(current: String, minimum: String): Int {
        // Example: "1.10" against "1.9.0" gives parts [1, 10] and [1, 9, 0]; the second parts
        // differ and 10 - 9 = 1, so the current version counts as newer. "1.2" against "1.2.0"
        // pads the missing part with 0 and returns 0.
        val currentParts = current.split(".").map { it.toIntOrNull() ?: 0 }
        val minimumParts = minimum.split(".").map { it.toIntOrNull() ?: 0 }
        val length = maxOf(currentParts.size, minimumParts.size)
        for (i in 0 until length) {
            val currentPart = currentParts.getOrElse(i) { 0 }
            val minimumPart = minimumParts.getOrElse(i) { 0 }
            if (currentPart != minimumPart) {
                return currentPart - minimumPart
            }
        }
        return 0
    }
}
