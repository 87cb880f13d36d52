/*
 * Clickable span that passes its SpanInfo to an optional callback on tap.
 */
package app.ui.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(
    private val onLinkClick: ((SpanInfo) -> Unit)?,
    private val span: SpanInfo,
    private val linkStyle: LinkStyle
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClick?.invoke(span)
    }

    /**
     * Without a super call, the default link color is not applied here.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = linkStyle.isUnderlineText
    }
}
