/*
 * Base class for activities that take their content view from a ViewBinding kept in a lateinit
 * field.
 */
package base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import locale.LanguagePrefs
import locale.LocaleUpdater

/**
 * Applies the saved language before anything is inflated, then shows binding's root. Subclasses
 * set binding before calling super.onCreate.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    override fun attachBaseContext(newBase: Context) {
        // With no saved language, getLanguage yields null and no update is made. The update runs
        // before super.attachBaseContext, so it happens before the context is attached.
        LanguagePrefs.getLanguage(newBase)?.let { LocaleUpdater(newBase).updateLocale(it) }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding before a subclass has assigned it throws
        // UninitializedPropertyAccessException.
        setContentView(binding.root)
    }
}
