/*
 * Wraps ContextCompat.getDrawable so that callers load a drawable by resource id against the
 * context they pass.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableLoader {
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
