/*
 * Keeps the language choice under one key in the private "settings" preferences, and apply writes
 * to disk in the background while a later read in this process already sees the new value.
 */
package locale

import android.content.Context

/** The language chosen in the language dialog, or null when none was chosen. */
object LanguagePrefs {
    private const val PREFS = "settings"
    private const val KEY = "language"

    fun getLanguage(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)

    fun setLanguage(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }
}
