/*
 * Immutable record of a device's name, UUID and optional backend reply. Equality and hashing
 * compare all three fields, so a copy that changes any one of them counts as a new state for a
 * StateFlow.
 */
package app.device

import java.util.UUID

data class DeviceRegistration(
    val deviceName: String,
    val backendResponse: String?,
    val uuid: UUID
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRegistration) return false
        
        if (uuid != other.uuid) return false
        if (deviceName != other.deviceName) return false
        if (backendResponse != other.backendResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + deviceName.hashCode()
        // A missing backend reply hashes as 0.
        result = 31 * result + (backendResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DebugRegisterDevice(uuid=$uuid, deviceName=$deviceName, backendResponse=$backendResponse)"
    }
}
