/*
 * Stores the full argument list of SlotContent, including the four content slots, two offsets, the
 * shape and the border, so the call can be repeated with identical inputs. invoke ignores its
 * changed argument and passes changedFlags, with the lowest bit set, through updateChangedFlags.
 * flags and extraFlags are forwarded unchanged.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.collections.persistent.PersistentList
import kotlin.jvm.internal.Lambda
import layout.Shape
import ui.ModifierChain

class SlotContentLambda(
  @JvmField val modifier: ModifierChain,
  @JvmField val header: Function2<Composer, Int, Unit>,
  @JvmField val body: Function2<Composer, Int, Unit>,
  @JvmField val footer: Function2<Composer, Int, Unit>,
  @JvmField val overlay: Function2<Composer, Int, Unit>,
  @JvmField val flags: Int,
  @JvmField val startOffset: Long,
  @JvmField val endOffset: Long,
  @JvmField val shape: Shape,
  @JvmField val border: PersistentList,
  @JvmField val changedFlags: Int,
  @JvmField val extraFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    SlotContent(
      modifier,
      header,
      body,
      footer,
      overlay,
      flags,
      startOffset,
      endOffset,
      shape,
      border,
      composer,
      updateChangedFlags(changedFlags or 1),
      extraFlags,
    )
  }
}
