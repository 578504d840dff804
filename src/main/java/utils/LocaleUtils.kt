/*
 * Reads LanguagePrefs first and falls back to the default locale, which LocaleUpdater also sets,
 * so a saved choice always wins.
 */
package utils

import android.content.Context
import java.util.Locale
import locale.LanguagePrefs

object LocaleUtils {
    /** The language the app shows: the saved choice, else the device's. */
    fun getLanguage(context: Context): String = LanguagePrefs.getLanguage(context) ?: Locale.getDefault().language
}
