/*
 * Every field defaults to null, so JSON without name, model or groups still decodes into this
 * class.
 */
package model

import kotlinx.serialization.Serializable

/** A device's specs; each group names a device whose GCam suits this one too. */
@Serializable
class DeviceSpecs(
    val name: String? = null,
    val model: String? = null,
    val groups: List<Group>? = null,
) {
    @Serializable
    class Group(val name: String? = null)
}
