/*
 * Describes one navigation to the blacklisted-device dialog, carrying a device address and a
 * BlacklistingState. A NavController uses actionId to pick the action and arguments to build the
 * Bundle the destination receives. The destination reads each value back under the same key
 * string, so renaming a key here alone breaks that lookup. Two requests with the same two fields
 * are equal and hash alike.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

public class ActionGlobalBlacklistedDeviceDialog(
  public val deviceAddress: String,
  public val blacklistingState: BlacklistingState,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_blacklistedDeviceDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("deviceAddress", this.deviceAddress)
      // The type test runs at runtime on the declared class, not on the value. An enum class is
      // Serializable, so it lands in the second branch. A type that is neither makes every read of
      // arguments throw.
      if (Parcelable::class.java.isAssignableFrom(BlacklistingState::class.java)) {
        result.putParcelable("blacklistingState", this.blacklistingState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BlacklistingState::class.java)) {
        result.putSerializable("blacklistingState",
            this.blacklistingState as Serializable)
      } else {
        throw UnsupportedOperationException(BlacklistingState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalBlacklistedDeviceDialog) return false
    if (this.deviceAddress != other.deviceAddress) return false
    if (this.blacklistingState != other.blacklistingState) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = deviceAddress.hashCode()
    result = 31 * result + blacklistingState.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalBlacklistedDeviceDialog(deviceAddress=${deviceAddress}, blacklistingState=${blacklistingState})"
}
