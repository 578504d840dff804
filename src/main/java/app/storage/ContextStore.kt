package app.storage

import android.content.Context

class ContextStore(val context: Context)
