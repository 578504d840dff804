/*
 * Drives the GCam card on MainActivity's Home tab under Robolectric. Before each test the device's
 * Build fields are set, the activity is launched and the title is awaited, so every check starts
 * on a bound card. The tests cover the binding with its mode icon, expanding and the info dialog,
 * and the change-icon dialog with its two toasts. They also cover the download flow, which goes
 * through an interstitial ad and then either copies the link or opens it in a browser.
 * NativeAdHolder.loader holds the current interstitial across the whole flow, so the download
 * helper uses that ad object to see both when an ad is ready and when it was replaced.
 */
package app.gcam.ui

import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.ads.NativeAdHolder
import click
import clickDialogButton
import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import dialogMessage
import launch
import latestDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import stopApp
import textOf
import waitUntil

/** The GCam item on Home, for a device the API has a GCam for (Google Pixel 7, Android 14). */
@RunWith(RobolectricTestRunner::class)
class GcamViewControllerTest {
    /**
     * The shadow application, used for string resources, the clipboard and the package manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    /**
     * The download link that the flow hands on: the copied clip text and the browser intent's data
     * must both equal it.
     */
    private val preview = "https://downloads.example/api/values/preview/1"

    @Before
    fun startOnHome() {
        // These are set before launch, and manufacturer plus model together make up the title
        // awaited below.
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Pixel 7")
        ShadowBuild.setVersionRelease("14")
        activity = launch(MainActivity::class.java).get()
        // The card's title appears only after the data arrives, so every later assertion sees a
        // bound card.
        waitUntil { activity.textOf(R.id.titleText) == "Google Pixel 7" }
    }

    @After
    fun tearDown() = stopApp()

    /**
     * The !! fails the test at once on a missing view instead of comparing against null.
     */
    private fun visibility(id: Int) = activity.findViewById<View>(id)!!.visibility

    @Test
    fun bindShowsTheGcamAndItsModeIcon() {
        assertEquals("GCam 9.2", activity.textOf(R.id.gcamVersionText))
        assertEquals(app.getString(R.string.download), activity.textOf(R.id.downloadButton))
        assertEquals(View.VISIBLE, visibility(R.id.badgeView))
        assertEquals(View.VISIBLE, visibility(R.id.infoButton))
        val icon = activity.findViewById<ImageView>(R.id.iconImage)!!.drawable
        // The item's key is night_sight, which IconRegistry maps to ic_night_sight, so that id
        // must be the drawable's source.
        assertEquals(R.drawable.ic_night_sight, shadowOf(icon).createdFromResId)
    }

    @Test
    fun expandShowsAndHidesDetailsAndInfoOpensDialog() {
        // The details start collapsed, so the download button stays hidden until the first expand
        // click.
        assertEquals(View.GONE, visibility(R.id.downloadButton))
        activity.click(R.id.expandButton)
        assertEquals(View.VISIBLE, visibility(R.id.downloadButton))
        assertEquals(View.VISIBLE, visibility(R.id.androidVersionText))
        // A second click collapses the details again, so the button toggles rather than only
        // opening them.
        activity.click(R.id.expandButton)
        assertEquals(View.GONE, visibility(R.id.downloadButton))

        // The info button opens a dialog whose message is discord_server_desc.
        activity.click(R.id.infoButton)
        assertEquals(app.getString(R.string.discord_server_desc), dialogMessage())
    }

    private fun downloadThroughInterstitial() {
        // Waiting until an ad has loaded makes sure there is one when download is clicked.
        waitUntil { NativeAdHolder.loader.interstitialAd != null }
        // The loaded ad is kept so the wait below can tell a reloaded ad from this one by
        // identity.
        val shown = NativeAdHolder.loader.interstitialAd
        activity.click(R.id.downloadButton)
        // Download opens a dialog, and its positive button lets the flow go on.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Once dismissed, the interstitial loads again.
        waitUntil { NativeAdHolder.loader.interstitialAd.let { it != null && it !== shown } }
    }

    @Test
    fun downloadShowsInterstitialThenCopiesLinkWithoutBrowserOrOpensIt() {
        downloadThroughInterstitial()
        // No activity resolves a VIEW intent yet, so the link is copied instead and this toast
        // reports it.
        assertEquals("GCam LINK IS COPIED! Browser app can't be found.", ShadowToast.getTextOfLatestToast())
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(preview, clip.getItemAt(0).text)

        // A fake browser entry makes the VIEW intent for the link resolvable on the second run.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(preview)), browser)
        // The whole flow runs again, waiting for a fresh ad, because the first run used up the ad
        // that was shown.
        downloadThroughInterstitial()
        // nextStartedActivity removes each intent it returns, so the loop keeps reading until the
        // browser intent comes up.
        waitUntil { shadowOf(activity).nextStartedActivity?.dataString == preview }
    }

    @Test
    fun iconDialogShowsWaitThenDoneToast() {
        // removeButton opens the change-icon confirmation, recognised by its message.
        activity.click(R.id.removeButton)
        assertEquals(app.getString(R.string.gcam_dialog_change_icon_message), dialogMessage())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The dialog closes as soon as its button is clicked, before the wait toast is checked.
        assertEquals(false, latestDialog()!!.isShowing)
        assertEquals(app.getString(R.string.mode_settings_open_wait), ShadowToast.getTextOfLatestToast())
        // The done toast follows background work, and 8 s limits how long the test waits for it.
        waitUntil(8_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.mode_toast_done_message) }
    }
}
