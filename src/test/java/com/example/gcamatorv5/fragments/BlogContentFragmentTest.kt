/*
 * Tests the Tutorials tab of MainActivity: post order and the detail screen with its view counter,
 * Spanish titles, and the notification bell. The bell stores a subscription row and toggles a
 * Firebase topic, and the tests try it with and without the notification permission. The helpers
 * open the tab and wait for three posts, read the titles, read a post's view count from the blog
 * API, read the stored subscription flags from Room through Koin and read the bell's drawable id.
 * Tests that check state written in the background first wait for a toast or for the fragment's
 * coroutines to end.
 */
package com.example.gcamatorv5.fragments

import android.Manifest
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.gcamatorv5.R
import com.example.gcamatorv5.room.GCamatorDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.qualetec.gcamatorv5.MainActivity
import detail.BlogDetailFragment
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import launch
import locale.LanguagePrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stopApp
import textOf
import waitUntil

@RunWith(RobolectricTestRunner::class)
class BlogContentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The topic the bell subscribes to and unsubscribes from, checked against FirebaseMessaging's
     * topic list.
     */
    private val topic = "FIREBASE_BLOG_SUBSCRIBE_TOPIC"

    @After
    fun tearDown() = stopApp()

    private fun openTutorials(): Pair<MainActivity, RecyclerView> {
        val activity = launch(MainActivity::class.java).get()
        activity.binding.tabs.getTabAt(2)!!.select()
        // Tab 2 is Tutorials, and a count of three means every post has been bound.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 }
        return activity to activity.findViewById(R.id.recyclerView)!!
    }

    /**
     * Each row's itemView is the title TextView itself, and the first three positions must already
     * be laid out.
     */
    private fun RecyclerView.titles() = (0 until 3).map { (findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }

    /**
     * Fetches the post list again and uses the regex to pull the views count of the post with this
     * id, which requires id to come before views in the same JSON object with no closing brace
     * between them.
     */
    private fun views(id: Int) = Regex("\"id\":$id,[^}]*\"views\":(\\d+)").find(URL("https://api.example/api/values/getblogsnew").readText())!!.groupValues[1].toInt()

    /**
     * Room rejects queries on the main thread, so the DAO is read on Dispatchers.IO and
     * runBlocking hands back the result.
     */
    private fun rows() = runBlocking(Dispatchers.IO) {
        KoinJavaComponent.get<GCamatorDatabase>(GCamatorDatabase::class.java).subscriptionDao().getAll().map { it.subscribed }
    }

    /**
     * The bell's state is read from the resource its current drawable was created from.
     */
    private fun MainActivity.bellIcon() = shadowOf(findViewById<ImageView>(R.id.notificationToggle)!!.drawable).createdFromResId

    @Test
    fun postsNewestFirstAndTapOpensDetailCountingAView() {
        val (activity, list) = openTutorials()
        // Newest first puts the post with id 3 at position 0.
        assertEquals(listOf("Night Sight tips", "Config files explained", "How to install a GCam"), list.titles())
        // The count is read before the tap, so the wait below expects exactly one more view.
        val before = views(3)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.textOf(R.id.blog_title) == "Night Sight tips" }
        assertTrue(activity.textOf(R.id.blog_content)!!.startsWith("Hold the phone still"))
        // The server's count changes after the detail opens, so it is polled rather than read
        // once.
        waitUntil { views(3) == before + 1 }

        activity.onBackPressedDispatcher.onBackPressed()
        // Back removes BlogDetailFragment, and the wait confirms the detail screen is gone.
        waitUntil { activity.supportFragmentManager.fragments.none { it is BlogDetailFragment } }
    }

    @Test
    fun titlesAreSpanishWhereSetWhenTheLanguageIsEs() {
        // Saved before launch, so the tab uses "es" from the start, and the middle post has an
        // empty titleEs and keeps its English title.
        LanguagePrefs.setLanguage(app, "es")
        val (_, list) = openTutorials()
        assertEquals(listOf("Consejos para Visión nocturna", "Config files explained", "Cómo instalar una GCam"), list.titles())
    }

    @Test
    fun bellTogglesTheStoredSubscriptionAndTopic() {
        // With the permission granted up front, the tap changes the subscription instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, _) = openTutorials()
        // Waiting for the click listener makes sure the tap below is handled.
        waitUntil { activity.findViewById<ImageView>(R.id.notificationToggle)!!.hasOnClickListeners() }
        // A new database holds one row that is not subscribed, and the bell shows the disabled
        // icon to match.
        assertEquals(listOf(false), rows())
        assertEquals(R.drawable.ic_notifications_disabled_7b7b7b, activity.bellIcon())

        activity.findViewById<ImageView>(R.id.notificationToggle)!!.performClick()
        // The on toast comes after the background work, so the icon, the row and the topic are
        // checked only once it shows.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.notifications_on) }
        assertEquals(R.drawable.ic_notifications_10647c, activity.bellIcon())
        assertEquals(listOf(true), rows())
        assertTrue(FirebaseMessaging.getInstance().topics.contains(topic))

        // A second tap reverses the toast, the icon and the topic.
        activity.findViewById<ImageView>(R.id.notificationToggle)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.notifications_off) }
        assertEquals(R.drawable.ic_notifications_disabled_7b7b7b, activity.bellIcon())
        assertFalse(FirebaseMessaging.getInstance().topics.contains(topic))
    }

    @Test
    fun bellWithoutPermissionAsksForItAndKeepsTheState() {
        val (activity, _) = openTutorials()
        waitUntil { activity.findViewById<ImageView>(R.id.notificationToggle)!!.hasOnClickListeners() }
        // Startup may already have asked for notifications, so the last request is kept to tell
        // the tap's own request apart by identity.
        val atStart = shadowOf(activity).lastRequestedPermission
        activity.findViewById<ImageView>(R.id.notificationToggle)!!.performClick()
        // The tap's own request, then the end of any background work the fragment started.
        waitUntil { shadowOf(activity).lastRequestedPermission !== atStart }
        // The tap asks for the notification permission and nothing else.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // BlogContentFragment sits in the child fragment manager of a top-level fragment, so the
        // search goes down one level.
        val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BlogContentFragment>().single()
        // Once the fragment's lifecycle coroutines have stopped, any write they might make is done
        // before the rows are read.
        waitUntil { fragment.lifecycleScope.coroutineContext.job.children.none { it.isActive } }
        // Without the permission the stored row and the icon stay as they started.
        assertEquals(listOf(false), rows())
        assertEquals(R.drawable.ic_notifications_disabled_7b7b7b, activity.bellIcon())
    }
}
