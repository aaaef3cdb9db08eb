/*
 * A one-argument callback that ignores its argument. Kind 0 runs an action from the owner only
 * when a flag on it is set. Any other kind shows the owner as a Dialog and returns a
 * DialogDisposable for that same dialog.
 */
package app.ui.compose

import android.app.Dialog
import kotlin.jvm.internal.Lambda

class SheetLambda(
  @JvmField val owner: androidx.compose.material3.a_2,
  @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val previousState = owner
        if (previousState.e.a) {
          previousState.d.invoke()
        }
        return Unit
      }
      else -> {
        val dialog: Dialog = owner
        dialog.show()
        return DialogDisposable(dialog, 0)
      }
    }
  }

}
