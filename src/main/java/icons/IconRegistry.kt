/*
 * Maps each camera mode key to a drawable resource id, and a key missing from the map looks up as
 * null.
 */
package icons

import com.qualetec.gcamatorv5.R

/** The icon of each camera mode key. */
object IconRegistry {
    val icons: Map<String, Int?> = mapOf(
        "night_sight" to R.drawable.ic_night_sight,
        "portrait" to R.drawable.ic_portrait,
    )
}
