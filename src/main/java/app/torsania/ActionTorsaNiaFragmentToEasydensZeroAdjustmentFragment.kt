/*
 * Navigation action to the zero-adjustment screen. Each read of arguments builds a new Bundle
 * carrying the device address under the key "deviceAddress".
 */
package app.torsania

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionTorsaNiaFragmentToEasydensZeroAdjustmentFragment(
  val deviceAddress: String
) : NavDirections {
  override val actionId: Int =
      R.id.action_torsaNiaFragment_to_easydensZeroAdjustmentFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("deviceAddress", this.deviceAddress)
      return result
    }
}
