package app.version

/**
 * The latest-version check: on success isSuccess is true and data holds the latest version
 * number; on failure errorMessage holds the error text.
 */
data class VersionResult(
    val data: Int?,
    val isSuccess: Boolean,
    val errorMessage: String?,
)
