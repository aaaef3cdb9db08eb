/*
 * Holds a device address and a BlacklistingState as navigation arguments and rebuilds them from a
 * Bundle. fromBundle checks the keys in turn and throws IllegalArgumentException when one is
 * missing or null. It throws UnsupportedOperationException when BlacklistingState is neither
 * Parcelable nor Serializable. Equality and hashing use both fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import app.capture.CaptureUtils
import androidx.navigation.NavArgs as NavigationArgs
import com.jalrezo.masterapp.BlacklistingState
import java.io.Serializable

data class DeviceBlacklistedFragmentArgs(
    val deviceAddress: String,
    val blacklistingState: BlacklistingState
) : NavigationArgs {

    override fun hashCode(): Int {
        // Integer's hashCode is the int itself, so this is just the address hash. The result is 31
        // times it plus the state hash; for example, hashes 2 and 5 give 67.
        val addressHash = Integer.valueOf(this.deviceAddress.hashCode()).hashCode()
        return (addressHash * 0x1F + this.blacklistingState.hashCode()).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceBlacklistedFragmentArgs) {
            return false
        }
        if (!this.deviceAddress.equals(other.deviceAddress)) {
            return false
        }
        if (this.blacklistingState != other.blacklistingState) {
            return false
        }
        return true
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceBlacklistedFragmentArgs {
            if (!CaptureUtils.hasBundleKey(bundle, "bundle", DeviceBlacklistedFragmentArgs::class.java, "deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("deviceAddress") ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("blacklistingState")) {
                throw IllegalArgumentException("Required argument \"blacklistingState\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared type, not the stored value. An enum always passes, because every
            // Kotlin enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BlacklistingState::class.java) && !Serializable::class.java.isAssignableFrom(BlacklistingState::class.java)) {
                throw UnsupportedOperationException(BlacklistingState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type fails the cast with ClassCastException rather than
            // IllegalArgumentException.
            return DeviceBlacklistedFragmentArgs(string, (bundle.get("blacklistingState") as BlacklistingState?) ?: throw IllegalArgumentException("Argument \"blacklistingState\" is marked as non-null but was passed a null value."))
        }
    }
}
