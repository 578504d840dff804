/*
 * Drives the GCam list tab of MainActivity under Robolectric. The test selects tab 1 and waits for
 * CalteTroFragment's view and for all four items, then checks how one item is bound. After that it
 * checks that search filtering keeps an item's expanded state and that the voice button brings the
 * full list back. The item and search checks share one test because expansion has to survive the
 * adapter binding the item again after a filter.
 */
package app.caltetro

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stopApp
import waitUntil

@RunWith(RobolectricTestRunner::class)
class CalteTroFragmentTest {
    @After
    fun tearDown() = stopApp()

    @Test
    fun listShowsEveryGcamAndSearchNarrowsIt() {
        val activity = launch(MainActivity::class.java).get()
        activity.binding.tabs.getTabAt(1)!!.select()
        // The fragment is looked up only once its view exists, since requireView on the next line
        // would throw before then.
        waitUntil { activity.supportFragmentManager.fragments.any { it is CalteTroFragment && it.view != null } }
        val root = activity.supportFragmentManager.fragments.filterIsInstance<CalteTroFragment>().first().requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Items come from a background fetch, so the count is polled, and four is the full
        // unfiltered list.
        waitUntil { list.adapter?.itemCount == 4 }
        // The banner is checked only after the list has loaded, and it has to show the test ad
        // text.
        assertEquals("Test banner ad", root.findViewById<AdView>(R.id.adView)!!.text)

        // The OnePlus GCam's mode has no icon of its own, and it isn't new.
        val item = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("OnePlus 12", item.findViewById<TextView>(R.id.titleText)!!.text)
        // createdFromResId shows which resource built the icon, here ic_camera_24px rather than a
        // mode icon.
        assertEquals(R.drawable.ic_camera_24px, shadowOf(item.findViewById<ImageView>(R.id.iconImage)!!.drawable).createdFromResId)
        assertEquals(View.GONE, item.findViewById<View>(R.id.badgeView)!!.visibility)

        // An expanded item stays expanded when the search binds it again.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.expandButton)!!.performClick()
        root.findViewById<EditText>(R.id.searchInput)!!.setText("pixel")
        // The count is asserted right after setText with no wait, so the filter has to apply at
        // once, and only one item matches "pixel".
        assertEquals(1, list.adapter!!.itemCount)
        // The one remaining item gets a view holder only after layout, hence the wait.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val pixel = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, pixel.findViewById<View>(R.id.downloadButton)!!.visibility)
        // A rotation of 180 marks the expanded state, carried over from the click made before
        // filtering.
        assertEquals(180f, pixel.findViewById<View>(R.id.expandButton)!!.rotation)
        root.findViewById<View>(R.id.searchVoice)!!.performClick()
        // After the searchVoice click all four items are back, so that button resets the filter.
        assertEquals(4, list.adapter!!.itemCount)
    }
}
