/*
 * Restyles the links in a text view. After any text is set, each URLSpan the view reports is
 * swapped for a LinkSpan drawn in a semibold font and the view's default link color, and taps are
 * routed through LinkMovementMethod.
 */
package com.brisato.commercial_drivers.android.ui.components

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.brisato.commercial_drivers.android.R

class LinkableTextView : AppCompatTextView {

    inner class LinkSpan (
        url: String,
        val context: Context
    ) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
            ds.color = linkTextColors.defaultColor
        }
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    /**
     * The text is set twice: the first call lets the base view build URL spans, and the second
     * installs the restyled copy. Auto-linking is turned off around the second call so it does not
     * lay plain URLSpans over the LinkSpans, then it is restored.
     */
    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        val maskWas = autoLinkMask
        autoLinkMask = 0
        val urls = urls
        val modifiedSpan = SpannableString(this.text)
        for (span in urls) {
            val start = modifiedSpan.getSpanStart(span)
            val end = modifiedSpan.getSpanEnd(span)
            modifiedSpan.removeSpan(span)
            modifiedSpan.setSpan(LinkSpan(span.url, context), start, end, 0)
        }
        super.setText(modifiedSpan, type)
        autoLinkMask = maskWas
        movementMethod = LinkMovementMethod.getInstance()
    }
}
