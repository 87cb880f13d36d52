/*
 * Reports whether the default locale's language is English. As a SettingProvider, it also exposes
 * an integer setting that is converted on each read.
 */
package app.nav

import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.L4_2
import java.util.Locale

class LocaleChecker : SettingProvider {
    companion object {
        /**
         * Compares only language codes, so en-US and en-GB both count as English.
         */
        @JvmStatic
        fun isEnglishLocale(): Boolean =
            Locale.getDefault().language.equals(Locale.ENGLISH.language)
    }

    override val setting: Any
        get() = (H4_2.s.get() as L4_2).p().toInt()
}
