package app.ui.util

import android.content.Context

/** Looks up the clipboard service of [context] (the lazy value of CopySaleIdClickListener). */
class ClipboardServiceProvider(private val context: Context) : Function0<Any> {
    override fun invoke(): Any = context.getSystemService(Context.CLIPBOARD_SERVICE)
}
