/*
 * Pairs a Blog with a title string and a LiveData flag that observers can watch.
 */
package model

import androidx.lifecycle.MutableLiveData

class BlogUiItem(
    val blog: Blog,
    val isTitleReady: MutableLiveData<Boolean>,
    val languageTitle: String,
)
