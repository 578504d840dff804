/*
 * Redraws the title and content views every time the activity-scoped view model's syncState
 * changes. Because the view model belongs to the activity, a blog chosen in another fragment of
 * the same activity appears here.
 */
package detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.gcam.advisor.CalteTroRepository
import com.example.gcamatorv5.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.LocaleUtils

/** Shows the blog selected in the list (CalteTroRepository.syncState). */
class BlogDetailFragment : Fragment(R.layout.fragment_blog_detail) {
    private val viewModel by activityViewModel<CalteTroRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.syncState.observe(viewLifecycleOwner) { blog ->
            val spanish = LocaleUtils.getLanguage(requireContext()) == "es" && blog.titleEs.isNotEmpty()
            // The Spanish title is shown only when the language is "es" and titleEs is non-empty;
            // with "es" and an empty titleEs, title is shown instead. content has no per-language
            // choice.
            ViewCompat.requireViewById<TextView>(view, R.id.blog_title).text = if (spanish) blog.titleEs else blog.title
            ViewCompat.requireViewById<TextView>(view, R.id.blog_content).text = blog.content
        }
    }
}
