/*
 * Keeps a list of blogs from the API service, sorted by descending id, in LiveData. It also keeps
 * a single subscribed flag in the database's subscription table and mirrors it to a Firebase
 * Messaging topic. Reading subscribed inserts a default unsubscribed row when the table is empty.
 * setSubscribed reads the last row directly, so a row must already exist, for example after
 * subscribed has been read once.
 */
package app.gcam.advisor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.Blog
import com.example.gcamatorv5.room.GCamatorDatabase
import com.google.firebase.messaging.FirebaseMessaging
import entity.BlogSubscription
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalteTroRepository(database: GCamatorDatabase) : BaseRepository() {
    // Orders blogs by descending id
    class DescendingIdComparator : Comparator<Blog> {
        /**
         * The operands are swapped, so ids 3, 7, 5 sort to 7, 5, 3.
         */
        override fun compare(a: Blog, b: Blog): Int = compareValues(b.id, a.id)
    }

    /**
     * Only refreshList writes this; callers see it read-only through items.
     */
    private val itemsLiveData = MutableLiveData<List<Blog>>()
    private val database = database
    val items: LiveData<List<Blog>> = itemsLiveData
    val syncState = MutableLiveData<Blog>()

    private fun ensureDefaultRow() {
        val subscription = database.subscriptionDao().getAll()
        if (subscription.isEmpty()) {
            // Creates exactly one row with subscribed set to false.
            val defaultRow = BlogSubscription(0, false)
            database.subscriptionDao().insert(defaultRow)
        }
    }

    val subscribed: Boolean get() {
        ensureDefaultRow()
        // When several rows exist, only the last one returned by getAll counts.
        return database.subscriptionDao().getAll().last().subscribed
    }

    suspend fun insertEntry(blog: Blog) {
        // Only asks the API to increment the view count for this id; nothing is stored locally.
        getApiService().incrementBlogView(blog.id)
    }

    fun refreshList() {
        viewModelScope.launch(Dispatchers.Default) {
            val fetchedBlogs = getApiService().fetchBlogs()
            // A null response leaves ranked null, so the list already published stays unchanged.
            val ranked = fetchedBlogs?.sortedWith(DescendingIdComparator())
            withContext(Dispatchers.Main) {
                if(ranked != null) {
                    itemsLiveData.value = ranked
                }
            }
        }
    }

    suspend fun setSubscribed(subscribed: Boolean) {
        // last() throws on an empty table.
        val subscription = database.subscriptionDao().getAll().last()
        // The database write is skipped when the value is unchanged, but the topic call below runs
        // on every call.
        if (subscription.subscribed != subscribed) {
            subscription.subscribed = subscribed
            database.subscriptionDao().update(subscription)
        }
        if (subscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic("FIREBASE_BLOG_SUBSCRIBE_TOPIC")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("FIREBASE_BLOG_SUBSCRIBE_TOPIC")
        }
    }
}
