/*
 * Bundles a set of unrelated two-argument callbacks into one class. The kind value picks a branch
 * of invoke, and captured holds the one object that branch needs, such as a state holder, an
 * alignment, a composer or a content function. Callers hand an instance to anything expecting a
 * Function2, and each branch casts captured and its two arguments to the types it works with. Some
 * branches start work elsewhere: coroutines, scrolling, dragging, observer notifications or node
 * emission. The others compute a value, such as sheet anchors, an offset, saved state or a boolean
 * test.
 */
package app.ui.compose

import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.d_2
import androidx.compose.runtime.mutableStateOf
import anchors.SheetAnchors
import anchors.SheetCollector
import app.ui.CoroutineLauncher
import callback.ObserverCallback
import geometry.Offset
import graphics.RootNode
import graphics.toComposeRect
import handle.Dragger
import kotlin.jvm.internal.Lambda
import layer.OwnerScope
import layout.Arrangements
import layout.RowContentScope
import layout.rowMeasurePolicy
import lists.wrapInList
import node.DrawObservers
import node.NodeSet
import node.OwnerNode
import node.requireLayoutNode
import node.requireOwner
import packing.packIntOffset
import platform.ContentHolder
import platform.OwnerRegistry
import saveable.SaverHolder
import saveable.SaverScope
import scroll.ScrollCallback
import scroll.ScrollHolder
import selection.AreaHolder
import snapshot.ObserverHolder
import snapshot.StateImpl
import transition.AnimationHolder
import transition.TransitionState
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.ElementWrapper
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import ui.ModifierChain
import androidx.compose.ui.materialize
import ui.modifierFor
import unit.Constraints
import unit.Dp
import unit.IntOffset
import unit.IntSize

/**
 * Neither captured nor kind is checked at construction. Pairing a kind with the wrong captured
 * object fails with a ClassCastException only when invoke runs.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Branches 1 and 15 read only p2, and branches 5 and 10 read only p1; every other branch uses
     * both arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val offset = (p2 as Offset).packedValue
                val holder = captured as PreferenceHolder
                // The snap work is launched in the holder's coroutine scope first. The scrollTo
                // call below then runs directly on the calling thread, with scrollEdge converted
                // to pixels using the layout node's density.
                CoroutineLauncher.launch(holder.coroutineScope, null, null, SnapCallback(holder, offset, null), 3)
                scrollTo(holder.state, holder.options, holder.x, requireLayoutNode(holder).density.toPx(scrollEdge), holder.y)
                return Unit
            }

            2 -> {
                val size = (p1 as IntSize).packedValue
                // The second argument becomes a whole-number extent, which the anchor builder
                // receives along with the packed size and the holder.
                val extent = Dp.extent((p2 as Dp).value).toFloat()
                val holder = captured as SheetHolder
                val builder = SheetBuilder(extent, size, holder)
                val collector = SheetCollector()
                // The builder writes its anchors into the collector. The resulting map both backs
                // the new SheetAnchors and decides which value the sheet moves to.
                builder.invoke(collector)
                val anchorMap = collector.anchors
                val built = SheetAnchors(anchorMap)
                // Ordinal 0 stays Hidden. Ordinals 1 and 2 prefer PartiallyExpanded, then
                // Expanded, and fall back to Hidden when neither is anchored. For example, with
                // current ordinal 1 and a map holding only Hidden and Expanded, the result is
                // Expanded.
                val value = when ((holder.dragState.currentValue.value as SheetValue).ordinal) {
                    0 -> SheetValue.Hidden

                    1, 2 -> when {
                        anchorMap.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchorMap.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Pair(built, value)
            }

            3 -> {
                val scope = p1 as SaverScope
                // Saves a list: the captured save function produces the list, and each item is
                // then checked. An empty list yields null so nothing is stored; otherwise a fresh
                // ArrayList copy is returned, not the list the function produced.
                val list = (captured as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<*>
                for (index in 0 until list.size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.registry
                        // Null items are never checked, and without a registry no item is checked
                        // at all.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                return if (!list.isEmpty()) ArrayList<Any?>(list) else null
            }

            4 -> {
                val scope = p1 as SaverScope
                val state = p2 as MutableState<*>
                // Only StateImpl exposes a policy this branch can copy, so any other MutableState
                // is rejected with a message pointing callers to a custom saver.
                if (state !is StateImpl<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val holder = captured as SaverHolder
                val raw = holder.save(scope, state.value)
                var restored: Any? = null
                if (raw != null) {
                    val policy = state.policy() as SnapshotMutationPolicy<Any?>
                    // The saved form is a new state holding the saved inner value under the same
                    // mutation policy. A null save result skips the state and returns null.
                    restored = mutableStateOf(raw, policy)
                }
                return restored
            }

            5 -> {
                val newValues: Set<*> = p1 as Set<*>

                // Merges the new change set into the pending changes, retrying until the swap succeeds.
                while (true) {
                    val observerRef = captured as ObserverHolder
                    val pending = observerRef.pendingChanges
                    val current = pending.get()
                    // Pending changes come in three shapes. Null stores the incoming set as is, an
                    // earlier Set is combined with it, and a List is combined with the new set
                    // wrapped in a list. Anything else reaches the "Unexpected notification"
                    // branch.
                    val merged: Collection<*> = when {
                        current == null -> newValues
                        current is Set<*> -> kotlin.collections.n_2.F(arrayOf<Set<*>>(current, newValues)) as Collection<*>
                        current is List<*> -> kotlin.collections.ViewDataBinding.v0(wrapInList(newValues), current)
                        else -> d_2.y("Unexpected notification")
                    }
                    // A failed compareAndSet is retried directly while pending still holds the
                    // object that was read. Once another thread has replaced it, the outer loop
                    // rebuilds the merge from the fresh value, so no change set is dropped.
                    do {
                        if (pending.compareAndSet(current, merged)) {
                            // The executor receives an ObserverCallback only after a successful
                            // swap and only while the holder is active. Otherwise the merged
                            // changes simply stay pending.
                            if (observerRef.isActive()) {
                                (observerRef.executor as Function1<Any?, Any?>).invoke(ObserverCallback(observerRef, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
            }

            6 -> {
                // This is a fold step for materializing a modifier chain: p is the chain built so
                // far and p2 is the next element. A wrapped element's factory is run with the
                // captured composer, and its result is materialized in turn, so nested wrappers
                // are expanded before then appends them.
                val p: ModifierChain = p1 as ModifierChain
                var chain: ModifierChain = p2 as Modifier.Element
                if (chain is ElementWrapper) {
                    val factory = chain.factory as Function3<Any?, Any?, Any?, Any?>
                    val composer = captured as Composer
                    chain = materialize(factory.invoke(Modifier, composer, 0) as ModifierChain, composer)
                }
                return p.then(chain)
            }

            7 -> {
                val current: TransitionState = p1 as TransitionState
                val target = p2 as TransitionState
                val animHolder = captured as AnimationHolder
                // Returns true only when current and target are both PostExit and the spec is not
                // held. Any other pair, such as PreEnter with PostExit, gives false.
                return when {
                    current != TransitionState.PostExit || target != TransitionState.PostExit -> false
                    animHolder.spec.held -> false
                    else -> true
                }
            }

            8 -> {
                val left = (p1 as Number).toFloat()
                val top = (p2 as Number).toFloat()

                val holder = captured as ScrollHolder
                // The scroll runs in a coroutine, so true comes back before it finishes and says
                // nothing about whether the scroll succeeded.
                CoroutineLauncher.launch(holder.coroutineScope, null, null, ScrollCallback(holder, left, top, null), 3)
                return true
            }

            9 -> {
                val index = (p1 as Number).toInt()
                val direction = p2 as Constraints
                // Aligns a zero-size item within the space given by index using the captured
                // horizontal bias, with the Constraints argument passed as the third align
                // parameter.
                return (captured as BiasAlignment.Horizontal).align(0, index, direction)
            }

            10 -> {
                val size = (p1 as IntSize).packedValue
                // The low 32 bits of the packed size give the vertical space to align within. x is
                // fixed at 0, so only the y offset varies.
                return IntOffset(packIntOffset(0, (captured as BiasAlignment.Vertical).align(0, (size and 0xffffffffL).toInt())))
            }

            11 -> {
                val size: IntSize = p1 as IntSize
                val constraints: Constraints = p2 as Constraints
                // Places a zero size inside the given packed size on both axes of the captured
                // alignment, and wraps the packed result as the offset.
                return IntOffset((captured as Alignment).align(0L, size.packedValue, constraints))
            }

            12 -> {
                val size: IntSize = p1 as IntSize
                val constraints: Constraints = p2 as Constraints
                // This mirrors branch 10: the high 32 bits of the packed size give the horizontal
                // space, and y is fixed at 0.
                return IntOffset(
                    packIntOffset(
                        (captured as Alignment.Horizontal).align(0, (size.packedValue shr 32).toInt(), constraints),
                        0,
                    ),
                )
            }

            13 -> {
                val c: RootNode = p1 as RootNode
                val owner: OwnerScope = p2 as OwnerScope

                val node = captured as OwnerNode
                // Draws under the owner's snapshot observer while attached; otherwise the draw is marked as skipped.
                if (node.layoutNode.isAttached()) {
                    val snapshotObserver = (requireOwner(node.layoutNode) as OwnerRegistry).snapshotObserver
                    // The draw block captures the node, the root node and the owner scope.
                    // onDrawInvalidated is passed as the node's callback for this observation.
                    snapshotObserver.observe(node, DrawObservers.onDrawInvalidated, TripleLambda(7, node, c, owner))
                    node.drawSkipped = false
                } else {
                    node.drawSkipped = true
                }
                return Unit
            }

            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed value equal 2 and the composer is skipping,
                // no input has changed, so the whole group is skipped.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = rowMeasurePolicy(Arrangements.horizontal, Alignments.vertical, composer, 54)
                val localCompositeKeyHash = composer.compoundKeyHash
                val localCompositionLocalScope = composer.currentCompositionLocalMap
                val modifier = modifierFor(Modifier, composer)
                // startReusableNode must be paired with the endNode at the end of this branch. A
                // new node is created only while inserting; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSet.NodeFactory)
                } else {
                    composer.useNode()
                }
                d_2.T(composer, measurePolicy, NodeSet.Measure)
                d_2.T(composer, localCompositionLocalScope, NodeSet.Density)
                val setKeyHash = NodeSet.Block
                // The compound key hash is written only for a new node or when the remembered hash
                // differs, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != localCompositeKeyHash) {
                    com.google.android.gms.internal.mlkit_vision_barcode.b_2.q(
                        localCompositeKeyHash,
                        composer,
                        localCompositeKeyHash,
                        setKeyHash,
                    )
                }
                d_2.T(composer, modifier, NodeSet.Modifier)
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(RowContentScope, composer, 6)
                // Closes the node after the content lambda has run with RowContentScope, so
                // whatever that lambda emits sits inside this row node.
                composer.endNode()
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                // Same skip rule as branch 0; otherwise the captured holder's content is composed
                // with a changed value of 0.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (captured as ContentHolder).content(composer, 0)
                return Unit
            }

            15 -> {
                val offset = (p2 as Offset).packedValue
                val dragger = captured as Dragger
                dragger.drag(offset)
                return Unit
            }

            else -> {
                val selection: RectF = p1 as RectF
                val bounds: RectF = p2 as RectF

                val containerRect = selection.toComposeRect()
                val areaRect = bounds.toComposeRect()
                val holder = captured as AreaHolder
                // Kind 6 accepts any overlap of the two rectangles. Every other kind requires the
                // center of the first rectangle to lie inside the second. For example, rectangles
                // 0,0–10,10 and 8,8–20,20 overlap, but the center 5,5 is outside the second, so
                // only kind 6 returns true.
                return when (holder.kind) {
                    6 -> {
                        containerRect.overlaps(areaRect)
                    }

                    else -> areaRect.contains(containerRect.center)
                }
            }
        }
    }

    /**
     * Wraps a save function as a list saver, which always selects branch 3.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(save as Lambda<*>, 3)
}
