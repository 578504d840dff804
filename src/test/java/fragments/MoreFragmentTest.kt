/*
 * Launches MainActivity under Robolectric, selects the tab at index 3 and passes once the
 * gcamVersionText view reads "GCam Go 3.2"; stopApp runs after each test.
 */
package fragments

import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import launch
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stopApp
import textOf
import waitUntil

@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun moreTabShowsGcamGoItem() {
        val activity = launch(MainActivity::class.java).get()
        activity.binding.tabs.getTabAt(3)!!.select()
        waitUntil { activity.textOf(R.id.gcamVersionText) == "GCam Go 3.2" }
    }
}
