/*
 * Keeps the arguments of one ToggleContent call and repeats it on invoke. The caller's changed
 * value is not used; the stored flags, with the lowest bit set, pass through updateChangedFlags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.collections.persistent.PersistentList
import kotlin.jvm.internal.Lambda
import toggle.ColorScheme

class ToggleContentLambda(
  @JvmField val enabled: Boolean,
  @JvmField val colors: ColorScheme,
  @JvmField val icon: Function0<Unit>,
  @JvmField val interaction: Interaction,
  @JvmField val shape: PersistentList,
  @JvmField val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    ToggleContent(
      enabled,
      colors,
      icon,
      interaction,
      shape,
      composer,
      updateChangedFlags(flags or 1),
    )
  }
}
