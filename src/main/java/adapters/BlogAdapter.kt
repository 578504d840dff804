/*
 * Shows each BlogUiItem as one row whose whole view is a title TextView holding the item's
 * languageTitle, and hands the tapped item to onClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gcamatorv5.R
import model.BlogUiItem

class BlogAdapter(
    private val items: List<BlogUiItem>,
    private val onClick: (BlogUiItem) -> Unit,
) : RecyclerView.Adapter<BlogAdapter.Holder>() {
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The cast needs blog_item's root to be a TextView, or it throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.blog_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.languageTitle
        /**
         * The listener is set again on every bind, so a recycled row reports the item it holds
         * now, not the first one it showed.
         */
        holder.title.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
