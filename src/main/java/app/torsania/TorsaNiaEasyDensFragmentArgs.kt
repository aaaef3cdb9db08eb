/*
 * Reads the required deviceAddress navigation argument from a Bundle into a typed argument object.
 */
package app.torsania

import android.os.Bundle
import androidx.navigation.NavArgs

data class TorsaNiaEasyDensFragmentArgs(
  @JvmField val deviceAddress: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorsaNiaEasyDensFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its contents.
      bundle.setClassLoader(TorsaNiaEasyDensFragmentArgs::class.java.classLoader)
      val __deviceAddress : String?
      if (bundle.containsKey("deviceAddress")) {
        __deviceAddress = bundle.getString("deviceAddress")
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
      }
      return TorsaNiaEasyDensFragmentArgs(__deviceAddress)
    }
  }
}
