package model

import kotlinx.serialization.Serializable

/** A tutorial post; titleEs is empty when the post has no Spanish title. */
@Serializable
class Blog(
    val id: Int,
    val title: String,
    val titleEs: String = "",
    val content: String = "",
)
