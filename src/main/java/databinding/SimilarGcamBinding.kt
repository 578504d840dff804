/*
 * Inflates the similar_gcam layout with no parent and finds an ad view, a status text and a
 * container once. A missing ID throws IllegalArgumentException during inflate, so the fields are
 * never null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdView
import com.qualetec.gcamatorv5.R

class SimilarGcamBinding private constructor(private val rootView: View) : ViewBinding {
    val viewer: AdView = ViewCompat.requireViewById(rootView, R.id.viewer)
    val status: TextView = ViewCompat.requireViewById(rootView, R.id.status)
    /**
     * Typed as ViewGroup so that callers can add item views into it.
     */
    val container: ViewGroup = ViewCompat.requireViewById(rootView, R.id.container)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = SimilarGcamBinding(inflater.inflate(R.layout.similar_gcam, null, false))
    }
}
