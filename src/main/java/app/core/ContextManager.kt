package app.core

import android.content.Context

class ContextManager(val context: Context)
