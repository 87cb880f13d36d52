/*
 * Does one of two things picked by kind: kind 0 returns the fragment's current filter state,
 * asserted non-null, and any other kind treats owner as a Context and opens an app chooser for
 * composing an email.
 */
package app.ui.stations

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class FeedbackEmailAction(
    val owner: Any,
    val kind: Int): () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as StationsFragment).sharedModel.filterState.value!!
        else -> {
            (owner as Context).startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                    // Recipient, subject and an empty body are preset.
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("appsupport@fuel-company.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "SuperPass Mobile App Inquiry")
                    putExtra(Intent.EXTRA_TEXT, "")
                }, "WMA Feedback")
            )
        }
    }
}
