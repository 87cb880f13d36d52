package ui.text.spans

import android.os.LocaleList
import android.text.style.LocaleSpan
import android.text.TextPaint
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList
import java.util.Locale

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
        // The cast throws ClassCastException if any entry's platformLocale is not a
        // Locale.
        val javaLocales = localeList
            .map { it.platformLocale as Locale }
            .toTypedArray()
        // LocaleList throws IllegalArgumentException when the list holds the same locale twice.
        return LocaleSpan(LocaleList(*javaLocales))
    }

    /**
     * Builds the same locale list as toLocaleSpan, with the same cast and duplicate rules.
     */
    fun applyTextLocales(paint: TextPaint, localeList: ComposeLocaleList) {
        val javaLocales = localeList
            .map { it.platformLocale as Locale }
            .toTypedArray()
        paint.textLocales = LocaleList(*javaLocales)
    }
}
