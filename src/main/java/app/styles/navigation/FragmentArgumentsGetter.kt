/*
 * Lazily supplies either the arguments Bundle or the fragment itself to a caller that takes a
 * zero-argument function.
 */
package app.styles.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalrezo.masterapp.styles.StyleDetailFragment

// Index 0 supplies the fragment's arguments, any other index the fragment itself.
class FragmentArgumentsGetter(
  val fragment: StyleDetailFragment,
  val index: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (index) {
      0 -> {
        val frag: Fragment = fragment
        val arguments: Bundle? = frag.arguments
        // Missing arguments fail at once rather than yielding a null Bundle.
        if (arguments == null) {
          throw IllegalStateException("Fragment $frag has null arguments")
        }
        arguments
      }
      else -> fragment
    }
  }
}
