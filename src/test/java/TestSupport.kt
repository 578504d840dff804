import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds, while the app's background work and the stand-in servers answer. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(50)
    }
}

fun latestDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

fun dialogMessage(): String? =
    latestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

fun clickDialogButton(which: Int) {
    when (val dialog = latestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        is android.app.AlertDialog -> dialog.getButton(which).performClick()
        else -> throw AssertionError("no alert dialog shown")
    }
    shadowOf(Looper.getMainLooper()).idle()
}
