/*
 * Repeats one of two composable calls with stored arguments: kind 0 calls FieldDao.content, and
 * every other kind calls the animation call. For each call, the generic fields are cast to the
 * types it takes. The incoming changed value is ignored, and the stored flags with the lowest bit
 * set pass through updateChangedFlags.
 */
package app.ui.compose

import anchors.AnchorState
import animation.AnimationTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.collections.persistent.PersistentList
import kotlin.jvm.internal.Lambda
import ranges.ValueRange
import transition.AnimationHolder
import transition.EnterSpec
import ui.ModifierChain

/**
 * Here kind is a public constructor parameter, so nothing ties it to the types in the fields; a
 * mismatch shows up as a ClassCastException in invoke. For kind 0, id must be a Long or null.
 */
class PairContentLambda(
  @JvmField val id: Any?,
  @JvmField val onClick: Function1<Any?, Any?>,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val flags: Int,
  @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        FieldDao.content(
          id as Long?,
          onClick,
          first as AnchorState,
          second as ValueRange,
          third as SortedCombinedStreamSelection,
          fourth as DockController,
          fifth as FieldState,
          composer,
          updateChangedFlags(flags or 1),
        )
      }

      else -> {
        androidx.compose.animation.a_2.a(
          id as AnimationTransition,
          onClick,
          first as ModifierChain,
          second as EnterSpec,
          third as AnimationHolder,
          fourth as Function2<Any?, Any?, Any?>,
          fifth as PersistentList,
          composer,
          updateChangedFlags(flags or 1),
        )
      }
    }
  }
}
