package app.camera.info

import android.content.Context
import app.gcam.advisor.BaseRepository
import icons.IconRegistry
import kotlin.random.Random
import kotlinx.coroutines.delay
import model.GCam
import resources.DrawableLoader

class ModeIconUpdater : BaseRepository() {

    fun applyModeName(context: Context, gcam: GCam) {
        // Normalise the key: lowercase, spaces replaced with underscores
        gcam.key = gcam.key!!.lowercase()
        // The name copies the key after lowercasing but before underscores, so "Night Sight"
        // becomes key "night_sight" and name "Night sight". An empty key throws when its first
        // character is read.
        gcam.name = gcam.key
        gcam.key = gcam.key!!.replace(' ', '_')

        // Capitalise the display name
        val displayName = gcam.name!!.replaceFirst(gcam.name!![0], gcam.name!![0].uppercaseChar())
        gcam.name = displayName

        // Map key modes to icon drawables; fallback to default icon
        val fallbackIconResId = R.drawable.ic_camera_24px

        val iconResId = IconRegistry.icons.let {
            // A missing key, or one mapped to null, falls back to the default icon.
            if (it.containsKey(gcam.key)) it[gcam.key] else null
        } ?: fallbackIconResId

        val drawable = DrawableLoader.getDrawable(context, iconResId)
        gcam.icon = drawable
    }

    suspend fun showIconDelayed(context: Context, iconResId: Int?, showIcon: Boolean, action: (suspend () -> Unit)?) {
        // Random wait between 2 and 5.5 seconds
        val delayMoment = Random(System.nanoTime()).nextInt(2000, 5500)

        // The upper bound is exclusive, so the wait is 2000 to 5499 ms.
        delay(delayMoment.toLong())

        // With a null action this call only waits.
        action?.invoke()
    }
}
