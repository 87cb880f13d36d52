package ui.text.spans

import android.os.LocaleList
import android.text.style.LocaleSpan
import intl.AndroidLocale
import intl.ComposeLocaleList
import paint.StyledTextPaint

/**
 * Converts a ComposeLocaleList into Android locales for spans and paints.
 */
class LocaleSpanHelper {

    companion object {
        val instance = LocaleSpanHelper()
    }


    /**
     * Creates a LocaleSpan from the given ComposeLocaleList
     */
    fun toLocaleSpan(localeList: ComposeLocaleList): Any {
        // The cast throws ClassCastException if any entry's platformLocale is not an
        // AndroidLocale.
        val javaLocales = localeList
            .map { (it.platformLocale as AndroidLocale).javaLocale }
            .toTypedArray()
        // LocaleList throws IllegalArgumentException when the list holds the same locale twice.
        return LocaleSpan(LocaleList(*javaLocales))
    }

    /**
     * Builds the same locale list as toLocaleSpan, with the same cast and duplicate rules.
     */
    fun applyTextLocales(paint: StyledTextPaint, localeList: ComposeLocaleList) {
        val javaLocales = localeList
            .map { (it.platformLocale as AndroidLocale).javaLocale }
            .toTypedArray()
        paint.textLocales = LocaleList(*javaLocales)
    }
}
