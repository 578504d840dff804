/*
 * Inflates the main layout with no parent and finds its ViewPager2 and TabLayout once. A missing
 * ID throws IllegalArgumentException during inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.qualetec.gcamatorv5.R

class MainBinding private constructor(private val rootView: View) : ViewBinding {
    val pages: ViewPager2 = ViewCompat.requireViewById(rootView, R.id.pages)
    val tabs: TabLayout = ViewCompat.requireViewById(rootView, R.id.tabs)

    override fun getRoot() = rootView

    companion object {
        /**
         * Without a parent, the root's XML layout parameters are not applied here; the caller
         * attaches the root, for example through setContentView.
         */
        fun inflate(inflater: LayoutInflater) = MainBinding(inflater.inflate(R.layout.main, null, false))
    }
}
