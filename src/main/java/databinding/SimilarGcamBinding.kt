package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdView
import com.qualetec.gcamatorv5.R

class SimilarGcamBinding private constructor(private val rootView: View) : ViewBinding {
    val viewer: AdView = rootView.requireViewById(R.id.viewer)
    val status: TextView = rootView.requireViewById(R.id.status)
    val container: ViewGroup = rootView.requireViewById(R.id.container)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = SimilarGcamBinding(inflater.inflate(R.layout.similar_gcam, null, false))
    }
}
