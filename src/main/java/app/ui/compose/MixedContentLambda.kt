/*
 * Stores every argument of one composable call so it can be repeated later with the same inputs.
 * Kind 0 repeats TabRow and any other kind repeats TextField. Each public constructor fixes the
 * kind and places its arguments in the shared fields, and invoke casts them back to the types its
 * call needs. The changed value passed to invoke is not used; the stored flags, with the lowest
 * bit set, go through updateChangedFlags instead.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.collections.persistent.PersistentList
import content.TextField
import graphics.ColorTint
import kotlin.jvm.internal.Lambda
import layout.Shape
import measure.ScaleMode
import painter.PainterSource
import androidx.compose.ui.Alignment
import ui.ModifierChain

/**
 * The primary constructor is private, so kind is only ever set by the two public constructors and
 * always matches what the fields hold.
 */
class MixedContentLambda private constructor(
  @JvmField val kind: Int,
  @JvmField val first: Any?,
  @JvmField val modifier: ModifierChain,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val size: Float,
  @JvmField val shape: Any?,
  @JvmField val extra: Any?,
  @JvmField val flags: Int,
  @JvmField val extraFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  constructor(
    first: PersistentList,
    modifier: ModifierChain,
    second: Function2<Composer, Int, Unit>,
    third: Function3<Any?, Composer, Int, Unit>,
    size: Float,
    shape: Shape,
    extra: TabRowStyle,
    flags: Int,
    extraFlags: Int,
  ) : this(0, first, modifier, second, third, size, shape, extra, flags, extraFlags)

  /**
   * In this form the fields do not match their names. second holds the String, third the
   * Alignment, shape the ScaleMode and extra the ColorTint, and invoke depends on this exact
   * placement.
   */
  constructor(
    first: PainterSource,
    second: String,
    modifier: ModifierChain,
    third: Alignment,
    shape: ScaleMode,
    size: Float,
    extra: ColorTint,
    flags: Int,
    extraFlags: Int,
  ) : this(1, first, modifier, second, third, size, shape, extra, flags, extraFlags)

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        TabRow(
          first as PersistentList,
          modifier,
          second as Function2<Composer, Int, Unit>,
          third as Function3<Any?, Composer, Int, Unit>,
          size,
          shape as Shape,
          extra as TabRowStyle,
          composer,
          updateChangedFlags(flags or 1),
          extraFlags,
        )
      }

      else -> {
        TextField(
          first as PainterSource,
          second as String,
          modifier,
          third as Alignment,
          shape as ScaleMode,
          size,
          extra as ColorTint,
          composer,
          updateChangedFlags(flags or 1),
          extraFlags,
        )
      }
    }
  }
}
