/*
 * Finds three views of the blog content layout under a given root when it is constructed.
 * ViewCompat.requireViewById throws IllegalArgumentException at bind time if any ID is missing, so
 * later access never meets null. bind inflates nothing: the view must already contain the IDs.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.gcamatorv5.R
import com.google.android.gms.ads.AdView

class FragmentBlogContentBinding private constructor(private val rootView: View) : ViewBinding {
    val notificationToggle: ImageView = ViewCompat.requireViewById(rootView, R.id.notificationToggle)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(rootView, R.id.recyclerView)
    val nativeAdView: AdView = ViewCompat.requireViewById(rootView, R.id.nativeAdView)

    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = FragmentBlogContentBinding(view)
    }
}
