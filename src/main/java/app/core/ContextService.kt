package app.core

import android.content.Context

class ContextService(val context: Context)
