/*
 * Takes a Context when constructed but neither stores nor uses it.
 */
package app.core

import android.content.Context

class ContextService(context: Context)
