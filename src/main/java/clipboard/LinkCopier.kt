/*
 * Puts text on the system clipboard as a plain-text primary clip under label, replacing whatever
 * clip was there before.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class LinkCopier(private val context: Context) {
    fun copy(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
