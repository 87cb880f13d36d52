/*
 * Opens the link of a tapped text span in whichever app handles ACTION_VIEW for its URI, starting
 * that activity from the TextView's own context.
 */
package signup

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.ui.util.SpanInfo

class OpenLinkHandler(
    private val textView: TextView,
) : (SpanInfo) -> Unit {
    override fun invoke(span: SpanInfo) {
        textView.context?.apply {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(span.link.toString()),
                )
            startActivity(intent)
        }
    }
}
