/*
 * Every constructor parameter has a default, so JSON that lacks a field still decodes, giving 0,
 * null or false for it.
 */
package model

import android.graphics.drawable.Drawable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One GCam build as the API serves it. key and name are the camera mode the item shows; icon is
 * filled from the key when the item is bound, and isExpanded is the item's own view state.
 */
@Serializable
class GCam(
    val id: Int = 0,
    val brand: String? = null,
    val model: String? = null,
    val androidVersion: String? = null,
    val gcamVersion: String? = null,
    val deviceName: String? = null,
    var key: String? = null,
    var name: String? = null,
    val isNew: Boolean? = null,
    val hasInfo: Boolean = false,
    val isInstalled: Boolean = false,
) {
    @Transient
    var icon: Drawable? = null

    @Transient
    var isExpanded: Boolean = false
}
