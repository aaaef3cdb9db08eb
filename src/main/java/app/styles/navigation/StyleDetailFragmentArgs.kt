/*
 * Holds the navigation argument for the style detail screen, the style name it must show.
 */
package app.styles.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class StyleDetailFragmentArgs(
  public val styleName: String
) : NavArgs {
  public companion object {
    /**
     * Constructs an args instance from the navigation arguments.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StyleDetailFragmentArgs {
      bundle.classLoader = StyleDetailFragmentArgs::class.java.classLoader
      // A missing key and a key mapped to null both throw IllegalArgumentException, with different
      // messages, so a returned instance always has a non-null name.
      if (bundle.containsKey("styleName")) {
        val styleName: String?
        styleName = bundle.getString("styleName")
        if (styleName == null) {
          throw IllegalArgumentException("Argument \"styleName\" is marked as non-null but was passed a null value.")
        }
        return StyleDetailFragmentArgs(styleName= styleName)
      } else {
        throw IllegalArgumentException("Required argument \"styleName\" is missing and does not have an android:defaultValue")
      }

    }
  }
}
