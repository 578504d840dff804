/*
 * Gives the Robolectric tests shared helpers. launch records every activity controller it starts,
 * stopApp tears them all down and stops Koin, waitUntil polls the main looper, and the dialog and
 * view helpers act on whatever the last step displayed. Tests call launch in their body and
 * stopApp in @After, so no Koin context or live activity carries over into the next test.
 */
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Filled by launch and emptied by stopApp, so it only ever holds the controllers of the current
 * test.
 */
private val started = mutableListOf<ActivityController<*>>()

/** Starts an activity as the system would; stopApp() destroys it, so none of its work reaches the next test. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { started += it }

fun stopApp() {
    // runCatching lets teardown go on past an activity that is already finished or destroyed, so
    // every recorded controller still gets its turn.
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
    // Koin is stopped after the activities are destroyed, so their teardown can still resolve
    // dependencies.
    stopKoin()
}

/** Runs the main looper until condition holds, while the app's background work and the stand-in servers answer. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling runs the posted main-thread work before the condition is read, so a condition
        // that is already true returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked only after the condition fails, so the condition gets one last
        // look even past the timeout.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(50)
    }
}

/**
 * This is the newest dialog Robolectric has seen, even if it is already dismissed, so callers
 * check isShowing when that matters.
 */
fun latestDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

fun dialogMessage(): String? =
    latestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

/**
 * The two AlertDialog classes both have getButton but share no type, hence two branches, and which
 * takes the DialogInterface.BUTTON_ constants.
 */
fun clickDialogButton(which: Int) {
    when (val dialog = latestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        is android.app.AlertDialog -> dialog.getButton(which).performClick()
        else -> throw AssertionError("no alert dialog shown")
    }
    // Idling lets the click's posted work, such as dismissing the dialog or starting an activity,
    // run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

fun android.app.Activity.click(id: Int) {
    // The !! fails the test at once when the id is not in the activity's current view tree.
    findViewById<android.view.View>(id)!!.performClick()
}

fun android.app.Activity.textOf(id: Int): String? = findViewById<android.widget.TextView>(id)?.text?.toString()
