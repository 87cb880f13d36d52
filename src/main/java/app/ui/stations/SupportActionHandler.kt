/*
 * Runs one of two support actions picked by kind: kind 0 opens the device location settings
 * through the fragment's activity, which requireActivity needs attached, and any other kind treats
 * owner as a Context and opens a web page with ACTION_VIEW.
 */
package app.ui.stations

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.startup.openLocationSettings
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class SupportActionHandler(
    val owner: Any,
    val kind: Int): () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as StationsFragment
                openLocationSettings(fragment.requireActivity())
            }
            else -> {
                (owner as Context).startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.fuel-company.example/en/personal/contact-customer-service#start-chat-button")
                ))
            }
        }
    }
}
