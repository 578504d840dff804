/*
 * Drives the home tab of MainActivity under Robolectric. Each test first sets device facts through
 * ShadowBuild or a native ad through the AdLoader stub's static served field. It then launches the
 * activity and checks the views, started intents, toasts and saved language that follow. The
 * subscription test also reads back what the server recorded, through its subscriptions route. The
 * home fragment is looked up in the activity's fragment manager rather than reached through a
 * view.
 */
package home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.data.GcamRepository
import com.example.gcamatorv5.AiCompatibilityCheckerActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import com.qualetec.gcamatorv5.SimilarGcamActivity
import java.net.URL
import click
import latestDialog
import textOf
import locale.LanguagePrefs
import launch
import stopApp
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The Robolectric application, used for string lookups and for the shadows that record checked
     * and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopApp()
        AdLoader.served = DEFAULT_AD
    }

    private fun start(): ActivityController<MainActivity> = launch(MainActivity::class.java)

    /**
     * first() throws NoSuchElementException when no HomeFragment is attached, so this is called on
     * an activity that start() has already brought up.
     */
    private fun MainActivity.home() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    @Test
    fun deviceWithGcamShowsItsItem() {
        ShadowBuild.setManufacturer("Google")
        ShadowBuild.setModel("Pixel 7")
        ShadowBuild.setVersionRelease("14")
        val activity = start().get()
        // The title is expected to be manufacturer and model joined by one space, and the version
        // text the release prefixed with "Android ".
        waitUntil { activity.textOf(R.id.titleText) == "Google Pixel 7" }
        assertEquals("Android 14", activity.textOf(R.id.androidVersionText))
    }

    @Test
    fun deviceWithoutGcamShowsCardWhoseButtonsWork() {
        // Manufacturer and model keep their defaults here, because ShadowBuild values set by
        // another test are reset between tests; that is why the subscription below is expected to
        // carry man robolectric.
        ShadowBuild.setVersionRelease("8.1")
        val activity = start().get()
        // A non-null subtitle shows that the home card has been filled, and only then is the title
        // compared.
        waitUntil { activity.textOf(R.id.subtitleText) != null }
        assertEquals(app.getString(R.string.gcam_not_found_title), activity.textOf(R.id.titleText))

        activity.click(R.id.positive_button)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.subscribe_done) }
        // The server's subscriptions route lists each SubscribeNew query as a map of decoded
        // parameters written as JSON, so each field appears here as a quoted pair.
        val recorded = URL("https://api.example/api/values/subscriptions").readText()
        assertTrue(recorded, recorded.contains("\"man\":\"robolectric\""))
        // The release 8.1 set above is expected to arrive as anver 8, so only the part before the
        // dot is sent.
        assertTrue(recorded, recorded.contains("\"anver\":\"8\""))

        activity.click(R.id.actionButton)
        // nextStartedActivity is null until the click has started something, hence the safe calls
        // inside the wait.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == SimilarGcamActivity::class.java.name }
        assertEquals(4, KoinJavaComponent.get<GcamRepository>(GcamRepository::class.java).getAllDevices().size)

        activity.click(R.id.negative_button)
        // Asserted with no wait, so the negative button is expected to switch the tab bar to index
        // 1 synchronously.
        assertEquals(1, activity.binding.tabs.selectedTabPosition)
    }

    @Test
    fun checkerAndFacebookButtonsOpenTheirPages() {
        val activity = start().get()
        activity.click(R.id.first)
        // nextStartedActivity also removes the intent it returns, so each later assertion sees
        // only the intent started by the click just before it.
        assertEquals(AiCompatibilityCheckerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.click(R.id.imageView)
        assertEquals("fb://facewebmodal/f?href=https://facebook.com/ExamplePage", shadowOf(activity).nextStartedActivity.dataString)

        // Without the Facebook app the link can't be opened, and the web page is.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(web, browser)
        activity.click(R.id.imageView)
        assertEquals(web.dataString, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun languageChoiceIsSavedLabelledAndAppliedToNewActivities() {
        val activity = start().get()
        assertEquals("🌐 EN", activity.textOf(R.id.second))
        activity.click(R.id.second)
        // Idling the main looper runs the work the click posted, so the language dialog exists
        // before latestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Position 1 was clicked; idling again lets the choice be stored before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("es", LanguagePrefs.getLanguage(app))

        // A second activity is launched because the saved language is applied when an activity is
        // created; the first activity's labels are not checked again.
        val spanish = start().get()
        assertEquals("🌐 ES", spanish.textOf(R.id.second))
        assertEquals("Inicio", spanish.binding.tabs.getTabAt(0)!!.text)
    }

    @Test
    fun nativeAdFillsTheIncludedLayoutWithStoreOrRating() {
        // Each pass sets served before start(), because the stub reads served at the moment loadAd
        // is called; a null rating exercises the store text and 4.5 the rating bar.
        for (rating in listOf(null, 4.5)) {
            AdLoader.served = NativeAd("Headline", "Body", "Install", DEFAULT_AD.icon, "Google Play", "", rating)
            val ad = start().get().home().homeBinding.includedNativeAd
            // The stub delivers the ad through a message posted to the main looper, so the views
            // are filled after start() returns, not during it.
            waitUntil { ad.headlineText.text == "Headline" }
            assertEquals("Body", ad.bodyText.text)
            assertEquals("Install", ad.callToActionButton.text)
            assertEquals(View.VISIBLE, ad.iconView.visibility)
            if (rating == null) {
                assertEquals("Google Play", ad.priceText.text)
                assertEquals(View.GONE, ad.ratingBar.visibility)
            } else {
                assertEquals(4.5f, ad.ratingBar.rating)
                assertEquals(View.GONE, ad.priceText.visibility)
            }
            assertEquals(ad.nativeAdView.nativeAd, AdLoader.served)
        }
    }

    @Test
    fun languageObserverEndsWithTheHomeView() {
        val activity = start().get()
        val home = activity.home()
        // Detaching destroys the fragment's view but keeps the fragment, and commitNow finishes
        // before the next line. No observers left therefore means the observer followed the view's
        // lifecycle, not the fragment's.
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        assertFalse(home.viewModel.readyLiveData.hasObservers())
    }

    companion object {
        /**
         * Captured when the companion object is initialized, before any test replaces served, so
         * tearDown can put back the stub's default ad.
         */
        private val DEFAULT_AD = AdLoader.served
    }
}
