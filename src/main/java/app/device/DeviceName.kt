/*
 * Device-name event whose equality, hash and text use only currentName, which must be assigned
 * first or the lateinit access throws.
 */
package app.device

class DeviceName : DeviceEvent {
    lateinit var currentName: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceName) return false
        if (currentName != other.currentName) return false
        return true
    }

    override fun hashCode(): Int = currentName.hashCode()

    override fun toString(): String = "DeviceName(currentName=$currentName)"
}
