/*
 * Declares a class built from an Android Context, with no properties or members.
 */
package app.storage

import android.content.Context

class ContextStore(context: Context)
