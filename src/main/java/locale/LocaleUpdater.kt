/*
 * Builds a Locale from the language code and makes it the JVM default, then copies the resources'
 * configuration with that locale and pushes it back, so later string lookups through this context
 * use it.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Switches the context's resources (and the default locale) to the given language. */
class LocaleUpdater(private val context: Context) {
    fun updateLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
