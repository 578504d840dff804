/*
 * Builds MainActivity through its full start-up with setup() and waits for the first home result.
 * It then walks the decor view for visible text and draws that same view into a bitmap. NATIVE
 * graphics mode makes Robolectric render real pixels, which the saved image needs.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import waitUntil

/**
 * The README's start command: starts the app (GCamatorApp, then MainActivity) under Robolectric
 * against the stand-in servers, prints the texts the main screen shows and saves it as
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        val notFound = activity.getString(R.string.gcam_not_found_title)
        // Home shows this device's GCam, or the not-found card, once the API has answered.
        waitUntil { texts(root).any { it == notFound || it.startsWith("Android ") } }
        texts(root).forEach { println("screen: $it") }
        // createBitmap throws IllegalArgumentException when a side is 0, so this relies on setup()
        // having laid out the decor view.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }

    /**
     * Depth-first in child order; a hidden group hides its whole subtree, and buttons count
     * because they extend TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
