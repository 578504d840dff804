package app.version

/**
 * The latest-version check: on success isCurrent is true and myAppCurrentVersion holds the
 * latest version number; on failure newPlayStoreVersion holds the error text.
 */
data class VersionResult(
    val myAppCurrentVersion: Int?,
    val isCurrent: Boolean,
    val newPlayStoreVersion: String?,
)
