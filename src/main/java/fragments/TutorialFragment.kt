/*
 * The Tutorials tab places BlogContentFragment in its container as a child fragment.
 */
package fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.gcamatorv5.fragments.BlogContentFragment
import com.qualetec.gcamatorv5.R

/** The Tutorials tab: hosts the blog list. */
class TutorialFragment : Fragment(R.layout.fragment_tutorial) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On re-creation the child fragment manager restores the child by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.tutorial_container, BlogContentFragment()).commit()
        }
    }
}
