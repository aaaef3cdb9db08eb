/*
 * Bundles a device address into a NavDirections route to the SmartRef settings destination; the
 * Navigation library reads actionId for the route and arguments for the payload. Identity rests on
 * the address alone, so equals and hashCode agree for any two actions built from the same string.
 */
package app.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Navigation action from the add-device screen to the SmartRef settings screen.
 *
 * Passes the selected device address as the `deviceAddress` argument.
 */
class AddDeviceToSmartrefSettingsAction(public val deviceAddress: String) :
    NavDirections {
  override val actionId: Int = R.id.action_addDeviceFragment_to_smartrefSettings

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("deviceAddress", this@AddDeviceToSmartrefSettingsAction.deviceAddress)
      return result
    }

  public override fun hashCode(): Int {
    return deviceAddress.hashCode()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Checking the exact runtime class means an instance of a subclass never equals this one, even
    // with the same address.
    if (other == null || this::class != other::class) {
      return false
    }
    other as AddDeviceToSmartrefSettingsAction
    if (deviceAddress != other.deviceAddress) {
      return false
    }
    return true
  }

  public override fun toString(): String =
      "ActionAddDeviceFragmentToSmartrefSettings(deviceAddress=${deviceAddress})"
}
