/*
 * Binds inflated layouts through their view binding classes. The tests check that each binding
 * finds its views, including one inside an included layout and a root that is also a field, and
 * that binding a view without a required child throws with the view's resource name. The activity
 * is built directly rather than through launch, and stopApp still runs after each test to stop
 * Koin.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.qualetec.gcamatorv5.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import stopApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @After
    fun tearDown() = stopApp()

    /**
     * A plain AppCompatActivity, set up when each test instance is created, only supplies the
     * context for inflation.
     */
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    /**
     * Inflating against a throwaway FrameLayout with attachToRoot false gives layout params
     * without adding the view anywhere.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)

    @Test
    fun eachBindingBindsItsLayout() {
        val host = FragmentHostBinding.bind(inflate(R.layout.fragment_host))
        // includedNativeAd is itself a binding, so its headlineText is found inside the included
        // layout.
        assertEquals(R.id.headlineText, host.includedNativeAd.headlineText.id)
        val card = CardDialogBinding.bind(inflate(R.layout.card_dialog))
        // In card_dialog the root view is the cardView field itself.
        assertSame(card.root, card.cardView)
        // In activity_ad_list the closeIcon field holds the view whose id is searchVoice.
        assertEquals(R.id.searchVoice, ActivityAdListBinding.bind(inflate(R.layout.activity_ad_list)).closeIcon.id)
        val ad = NativeAdLayoutBinding.bind(inflate(R.layout.native_ad_layout))
        assertSame(ad.root, ad.nativeAdView)
    }

    @Test
    fun missingViewIsNamed() {
        // A bare CardView has no children, so the contentLayout lookup fails, and the message
        // names the id in full.
        val error = assertThrows(NullPointerException::class.java) { CardDialogBinding.bind(CardView(activity)) }
        assertEquals("Missing required view with ID: com.qualetec.gcamatorv5:id/contentLayout", error.message)
    }
}
