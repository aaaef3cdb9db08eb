/*
 * Packs 25 unrelated one-argument callbacks into one class: invoke switches on kind (0 to 23, with
 * any other value taking the link-styling branch) and reads its inputs from first, second and
 * third, casting each to the type that branch expects, so a kind only works when it was built with
 * matching values. Kinds 1, 3, 4, 6, 11 and 12 register something and return an object holding
 * what was registered, and kind 13 only builds such an object. Kinds 2 and 17 to 20 are placement
 * blocks, 5 and 22 draw, and the rest handle animation, scrolling, focus search, drag-and-drop,
 * text input and link styling. No state is shared between kinds; each instance holds only its
 * three fields.
 */
package app.ui.compose

import android.graphics.Canvas
import android.view.DragEvent
import app.activity.BackDispatcher
import app.activity.callbacks.BackCallback
import app.activity.callbacks.ProgressCallback
import app.coroutines.Builders
import app.coroutines.Job
import app.coroutines.scope.ContextScope
import app.math.MathHelpers
import app.navigation.BackStackEntry
import app.navigation.dialogs.DialogNavigator
import app.navigation.fragments.FragmentNavigator
import app.ui.animation.EnterExitState
import app.ui.animation.EnterTransition
import app.ui.animation.ExitTransition
import app.ui.animation.Transition
import app.ui.draganddrop.DragAndDropNode
import app.ui.focus.FocusTargetNode
import app.ui.foundation.AnchoredDraggableNode
import app.ui.foundation.CallbackLifecycleObserver
import app.ui.foundation.DisposeAction
import app.ui.geometry.Rects
import app.ui.gestures.Orientation
import app.ui.gestures.ScrollAnimationScope
import app.ui.gestures.ScrollNode
import app.ui.gestures.ScrollingLogic
import app.ui.graphics.CanvasHelpers
import app.ui.graphics.Color
import app.ui.graphics.DrawCanvas
import app.ui.graphics.GraphicsLayerScope
import app.ui.graphics.Shadow
import app.ui.graphics.TransformOrigin
import app.ui.graphics.drawing.DrawScope
import app.ui.graphics.drawing.DrawStyle
import app.ui.graphics.drawing.Fill
import app.ui.input.Offsets
import app.ui.layout.MeasureScope
import app.ui.layout.Placeable
import app.ui.layout.PlacementScope
import app.ui.layout.modifiers.AbsoluteOffsetNode
import app.ui.layout.modifiers.OffsetNode
import app.ui.layout.modifiers.PaddingValuesNode
import app.ui.livedata.ObserverDisposable
import app.ui.livedata.StateObserver
import app.ui.node.LayoutNode
import app.ui.node.NodeUtils
import app.ui.node.TraversableNode
import app.ui.node.TraversalAction
import app.ui.placement.PlaceableItem
import app.ui.platform.ComposeView
import app.ui.platform.DragAndDropManager
import app.ui.saveable.RegistryHolder
import app.ui.saveable.SaveableStateHolder
import app.ui.snapshot.StateList
import app.ui.state.AnimationState
import app.ui.text.LinkAnnotation
import app.ui.text.MultiParagraph
import app.ui.text.Range
import text.style.SpanStyle
import app.ui.text.TextRange
import app.ui.text.editing.EditProcessor
import app.ui.text.field.LinkState
import app.ui.text.field.LinkStyleScope
import app.ui.text.field.TextFieldState
import app.ui.text.field.ValueChangeHandler
import app.ui.text.input.OffsetMapping
import app.ui.text.input.TextFieldValue
import app.ui.text.input.TextInputSession
import app.ui.text.style.TextDecoration
import app.ui.text.style.UnspecifiedForeground
import app.density.Density
import app.ui.viewinterop.ViewFactoryHolder
import app.ui.viewinterop.ViewHolder
import app.util.Helpers
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values that behaviour works on.
 */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds kind 9: target is the node that ends the search with false, owner supplies the node
     * that makes the search fail, and search is the callback used for every other node.
     */
    constructor(target: FocusTargetNode?, owner: androidx.compose.ui.focus.b_2, search: Function1<*, *>) :
        this(9, target, owner, search)

    /**
     * Builds kind 20: items are placed in list order with last placed after them, and
     * placementState is read during placement.
     */
    constructor(items: ArrayList<*>, last: PlaceableItem?, flag: Boolean, placementState: androidx.compose.runtime.b0_2) :
        this(20, items, last, placementState)

    /**
     * Each branch casts argument and the stored fields to its own types, so a mismatch throws
     * ClassCastException; branches that only have side effects return Unit.
     */
    override fun invoke(argument: Any?): Any? = when (this.kind) {
        // Kind 0 animates a panel to the float passed in: first is the coroutine scope, second the
        // PanelState, and third a callback given, with the state, to the handler that runs when
        // the launched job completes.
        0 -> {
            val target = (argument as Number).toFloat()
            val state = second as PanelState
            val task = AnimatePanelTask(state, target, null)
            Builders.launch(first as ContextScope, null, null, task, 3)
                .invokeOnCompletion(PanelCompletionHandler(state, third as Function0<*>, 1))
            Unit
        }
        // Kind 1 wraps the function in second in a CallbackLifecycleObserver, hands it to the
        // lifecycle of first, and returns a DisposeAction carrying the function in third, the
        // owner and the observer.
        1 -> {
            val observer = CallbackLifecycleObserver(second as Function1<*, *>, 0)
            val lifecycleOwner = first as androidx.lifecycle.LifecycleOwner
            lifecycleOwner.lifecycle.a(observer)
            DisposeAction(0, third as Function0<*>, lifecycleOwner, observer)
        }
        2 -> {
            val scope = argument as PlacementScope
            val lookingAhead = (first as MeasureScope).isLookingAhead()
            val node = second as AnchoredDraggableNode
            // During lookahead the node is placed at the anchor position of the state's target
            // value, not at its current offset.
            val offset = if (lookingAhead) {
                node.state.anchors().positionOf(node.state.targetValue.getValue())
            } else {
                node.state.requireOffset()
            }
            val orientation = node.orientation
            // The offset goes to x only for Horizontal and to y only for Vertical. Any other
            // orientation places the child at 0,0. Example: Vertical with offset 12.0 gives x 0, y
            // 12.
            val dx = if (orientation == Orientation.Horizontal) offset else 0.0f
            val dy = if (orientation != Orientation.Vertical) 0.0f else offset
            val x = MathHelpers.roundToInt(dx)
            val y = MathHelpers.roundToInt(dy)
            PlacementScope.place(scope, third as Placeable, x, y)
            Unit
        }
        // Kind 3 makes the LiveData in first observe with the owner in second, feeding a
        // StateObserver built around third, and returns an ObserverDisposable holding the LiveData
        // and the observer.
        3 -> {
            val observer = StateObserver(third as androidx.compose.runtime.b0_2, 0)
            val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
            val liveData = first as androidx.lifecycle.LiveData
            liveData.observe(lifecycleOwner, observer)
            ObserverDisposable(0, liveData, observer)
        }
        // Kind 4 registers a RegistryHolder under a key. require throws IllegalArgumentException
        // if the key is already registered. Any saved state for the key is removed before the
        // registry is stored, and the returned DisposeAction holds the registry, the holder and
        // the key.
        4 -> {
            val holder = first as SaveableStateHolder
            val key = second
            require(!holder.registries.containsKey(key)) {
                com.google.android.gms.internal.mlkit_vision_barcode.b_2.k(key, "Key ", " was used multiple times ")
            }
            holder.savedStates.remove(key)
            val registry = third as RegistryHolder
            holder.registries.put(key, registry)
            DisposeAction(1, registry, holder, key)
        }
        5 -> {
            val canvas = (argument as DrawScope).getDrawContext().canvas()
            val holder: ViewHolder = first as ViewFactoryHolder
            // Nothing is drawn when the view's visibility equals 8. Otherwise isDrawing is true
            // around the draw, and the holder in third draws only when the LayoutNode in second
            // has an owner.
            if (holder.getView().visibility != 8) {
                holder.isDrawing = true
                val owner: ComposeView? = (second as LayoutNode).owner
                if (owner != null) {
                    val nativeCanvas: Canvas = CanvasHelpers.nativeCanvas(canvas)
                    owner.`getAndroidViewsHandler$ui_release`()
                    (third as ViewFactoryHolder).draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        // Kind 6 appends the back stack entry to the list and returns a DisposeAction holding the
        // navigator, the entry and the list.
        6 -> {
            val entry = second as BackStackEntry
            val list = first as StateList
            list.add(entry)
            DisposeAction(2, third as DialogNavigator, entry, list)
        }
        7 -> {
            val lifecycleOwner = argument as androidx.lifecycle.LifecycleOwner?
            val navigator = first as FragmentNavigator
            val fragment = second as androidx.fragment.app.Fragment
            // skip fragments whose tag still has a pending operation
            val pending = navigator.pendingOperations.any { (it as Pair<*, *>).first == fragment.tag }
            // Nothing happens when the argument is null. The observer comes from
            // navigator.observerFactory applied to the entry in third. It is added only when the
            // value read from the view lifecycle registry is at least CREATED.
            if (lifecycleOwner != null && !pending) {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                if ((lifecycle as androidx.lifecycle.LifecycleRegistry).d >= androidx.lifecycle.Lifecycle.State.CREATED) {
                    lifecycle.a(navigator.observerFactory.invoke(third as BackStackEntry) as androidx.lifecycle.LifecycleObserver)
                }
            }
            Unit
        }
        // Kind 8 is a traversal visitor. Only nodes listed among the manager's targets are tested.
        // The first one for which Helpers.hitTest at the event's x,y returns true is stored in the
        // ref in first and returns CancelTraversal, which stops the walk; every other node
        // continues it.
        8 -> {
            val node = argument as TraversableNode
            val target = node as DragAndDropNode
            val manager = (NodeUtils.requireOwner(second as DragAndDropNode) as ComposeView)
                .getDragAndDropManager() as DragAndDropManager
            var action = TraversalAction.ContinueTraversal
            if (manager.targets.contains(target)) {
                val event = (third as DragEventHolder).event as DragEvent
                if (Helpers.hitTest(target, Offsets.of(event.x, event.y))) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    action = TraversalAction.CancelTraversal
                }
            }
            action
        }
        // Kind 9 returns false when the visited node is the one in first. It throws
        // IllegalStateException when the node is the f node of second, and otherwise defers to the
        // callback in third.
        9 -> {
            val target = argument as FocusTargetNode?
            if (target == first as FocusTargetNode?) {
                false
            } else {
                if (target == (second as androidx.compose.ui.focus.b_2).f) {
                    error("Focus search landed at the root.")
                }
                (third as (FocusTargetNode?) -> Boolean).invoke(target)
            }
        }
        // Kind 10 keeps the mediator on the source that first maps the argument to. Only a source
        // that differs by identity from the one in the ref in second causes work: the old source
        // is passed to mediator.c, the ref is updated, and a non-null new source is passed to
        // mediator.b with a wrapper around a BoundFunction. A null result only passes the old
        // source to c and clears the ref.
        10 -> {
            val liveData = (first as (Any?) -> Any?).invoke(argument) as androidx.lifecycle.LiveData?
            val current = second as Ref.ObjectRef<Any?>
            val previous = current.element
            if (previous !== liveData) {
                val mediator = third as androidx.lifecycle.MediatorLiveData
                if (previous != null) {
                    mediator.c(previous as androidx.lifecycle.LiveData)
                }
                current.element = liveData
                if (liveData != null) {
                    val setter = BoundFunction(mediator, 19)
                    mediator.b(liveData, androidx.lifecycle.m_2(setter))
                }
            }
            Unit
        }
        // Kinds 11 and 12 both register the callback in third with the dispatcher, scoped to the
        // owner in second, and return a CallbackDisposable for it. They differ only in the
        // callback type and the CallbackDisposable kind, 4 or 5.
        11 -> {
            val dispatcher = first as BackDispatcher
            val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
            val callback = third as BackCallback
            dispatcher.addCallback(lifecycleOwner, callback)
            CallbackDisposable(callback, 4)
        }
        12 -> {
            val dispatcher = first as BackDispatcher
            val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
            val callback = third as ProgressCallback
            dispatcher.addCallback(lifecycleOwner, callback)
            CallbackDisposable(callback, 5)
        }
        13 -> {
            // Kind 13 registers nothing and only returns the DisposeAction built from the list,
            // the key in second and the transition.
            DisposeAction(3, first as StateList, second, third as Transition)
        }
        14 -> {
            // Kind 14 applies animated layer values. Each null state falls back to alpha 1, scale
            // 1 or a centered transform origin, and one scale state drives both X and Y.
            val layer = argument as GraphicsLayerScope
            val alpha = first as AnimationState?
            layer.setAlpha(if (alpha != null) (alpha.getValue() as Number).toFloat() else 1.0f)
            val scale = second as AnimationState?
            layer.setScaleX(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
            layer.setScaleY(if (scale != null) (scale.getValue() as Number).toFloat() else 1.0f)
            val origin = third as AnimationState?
            layer.setTransformOrigin___ExYCQ(
                if (origin != null) (origin.getValue() as TransformOrigin).packedValue else TransformOrigin.Center
            )
            Unit
        }
        15 -> {
            // Kind 15 picks a transform origin by ordinal. Ordinal 0 prefers the enter
            // transition's scale origin and falls back to the exit one, 2 prefers exit and then
            // enter, and 1 uses the origin in first. A missing origin becomes Center, and any
            // other ordinal throws. Example: ordinal 2 with no exit scale but an enter scale
            // yields the enter origin.
            val ordinal = (argument as EnterExitState).ordinal
            var origin: TransformOrigin? = null
            val enter = second as EnterTransition
            val exit = third as ExitTransition
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val exitScale = exit.data.scale
                    if (exitScale != null) {
                        origin = TransformOrigin(exitScale.transformOrigin)
                    } else {
                        val enterScale = enter.data.scale
                        if (enterScale != null) {
                            origin = TransformOrigin(enterScale.transformOrigin)
                        }
                    }
                } else {
                    origin = first as TransformOrigin?
                }
            } else {
                val enterScale = enter.data.scale
                if (enterScale != null) {
                    origin = TransformOrigin(enterScale.transformOrigin)
                } else {
                    val exitScale = exit.data.scale
                    if (exitScale != null) {
                        origin = TransformOrigin(exitScale.transformOrigin)
                    }
                }
            }
            val packed = if (origin != null) origin.packedValue else TransformOrigin.Center
            TransformOrigin(packed)
        }
        16 -> {
            // Kind 16 feeds one animation step to the scroll node and cancels the animation when
            // the step is not fully consumed. Example: with isReversed false and dragAmount 10,
            // direction is -1 and delta is -10. If the scroll reports -4, consumed is 4, which is
            // below 10, so the Job in second is cancelled.
            val dragAmount = (argument as Number).toFloat()
            val scope = first as ScrollAnimationScope
            val direction = if (scope.isReversed) {
                1.0f
            } else {
                -1.0f
            }
            val delta = direction * dragAmount
            val logic = scope.scrollingLogic
            val offset = logic.reverseIfNeeded(logic.toOffset(delta))
            val nodeLogic = (third as ScrollNode).scrollingLogic
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(ScrollingLogic.performScroll(nodeLogic, nodeLogic.scrollScope, offset, 1))
            ) * direction
            if (Math.abs(consumed) < Math.abs(dragAmount)) {
                val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $dragAmount)"
                val job = second as Job
                val exception = CancellationException(message)
                exception.initCause(null)
                job.cancel(exception)
            }
            Unit
        }
        17 -> {
            val scope = argument as PlacementScope
            // Kinds 17 and 18 place the child at the node's x and y, rounded to pixels with the
            // MeasureScope density. placeRelative is used when rtlAware is set, and plain place
            // otherwise.
            val node = first as OffsetNode
            val rtlAware = node.rtlAware
            val density: Density = third as MeasureScope
            val placeable = second as Placeable
            if (rtlAware) {
                PlacementScope.placeRelative(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
            } else {
                PlacementScope.place(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
            }
            Unit
        }
        18 -> {
            val scope = argument as PlacementScope
            val node = first as AbsoluteOffsetNode
            val rtlAware = node.rtlAware
            val density: Density = third as MeasureScope
            val placeable = second as Placeable
            if (rtlAware) {
                PlacementScope.placeRelative(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
            } else {
                PlacementScope.place(scope, placeable, density.roundToPx_0680j_4(node.x), density.roundToPx_0680j_4(node.y))
            }
            Unit
        }
        19 -> {
            val scope = argument as PlacementScope
            val node = third as PaddingValuesNode
            val padding = node.paddingValues
            val measureScope = second as MeasureScope
            // Only the left padding depends on layout direction; the top is read directly.
            val left = measureScope.roundToPx_0680j_4(padding.calculateLeft(measureScope.getLayoutDirection()))
            val top = measureScope.roundToPx_0680j_4(node.paddingValues.calculateTop())
            PlacementScope.place(scope, first as Placeable, left, top)
            Unit
        }
        20 -> {
            val scope = argument as PlacementScope
            val items = first as ArrayList<*>
            val count = items.size
            val last = second as PlaceableItem?
            for (index in 0 until count) {
                val item = items[index] as PlaceableItem
                if (item !== last) {
                    item.place(scope)
                }
            }
            last?.place(scope)
            // read the state so placement is redone when it changes
            (third as androidx.compose.runtime.b0_2).getValue()
            Unit
        }
        21 -> {
            // Kind 21 pushes an edited TextFieldValue: the full value goes to the holder in
            // second, the text goes to the holder in third, and the callback in first runs only
            // when the text changed. Example: moving the cursor in "abc" keeps the text "abc", so
            // the callback is skipped.
            val value = argument as TextFieldValue
            (second as androidx.compose.runtime.b0_2).setValue(value)
            val textState = third as androidx.compose.runtime.b0_2
            // The old text must be read before setValue overwrites it, or the comparison would
            // always match.
            val sameText = (textState.getValue() as String?) == value.annotatedString.text
            val annotated = value.annotatedString
            textState.setValue(annotated.text)
            if (!sameText) {
                (first as (String) -> Any?).invoke(annotated.text)
            }
            Unit
        }
        22 -> {
            // Kind 22 draws one highlight and then the text. It does nothing until the state has a
            // layout result. Offsets are mapped through the OffsetMapping in third, and a range
            // that maps to equal ends draws no path.
            val drawScope = argument as DrawScope
            val state = first as TextFieldState
            val layoutHolder = state.getLayoutResult()
            if (layoutHolder != null) {
                val canvas = drawScope.getDrawContext().canvas()
                val selection = (state.selectionRange.getValue() as TextRange).packedValue
                val highlight = (state.highlightRange.getValue() as TextRange).packedValue
                val selectionColor = state.selectionColor
                val collapsed = TextRange.collapsed(selection)
                val layoutResult = layoutHolder.value
                val paint = state.highlightPaint
                val offsetMapping = third as OffsetMapping
                val layoutInput = layoutResult.layoutInput
                // The highlight is chosen by priority: the state's selection range in
                // selectionColor, else its highlight range, else the selection of the
                // TextFieldValue in second.
                if (!collapsed) {
                    paint.setColor(selectionColor)
                    val start = offsetMapping.originalToTransformed(TextRange.min(selection))
                    val end = offsetMapping.originalToTransformed(TextRange.max(selection))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!TextRange.collapsed(highlight)) {
                    val styleColor = layoutInput.style.getColor()
                    var specified: Color? = Color(styleColor)
                    // a packed value of 16L counts as no color
                    if (styleColor == 16L) {
                        specified = null
                    }
                    val color = if (specified != null) specified.value else Color.DefaultColor
                    // The highlight uses the text style color at a fifth of its alpha, or the
                    // default color when none is set. Example: a color with alpha 1.0 is drawn at
                    // 0.2.
                    paint.setColor(Color.withAlpha(color, Color.alpha(color) * 0.2f))
                    val start = offsetMapping.originalToTransformed(TextRange.min(highlight))
                    val end = offsetMapping.originalToTransformed(TextRange.max(highlight))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else {
                    val value = second as TextFieldValue
                    if (!TextRange.collapsed(value.selection)) {
                        paint.setColor(selectionColor)
                        val range = value.selection
                        val start = offsetMapping.originalToTransformed(TextRange.min(range))
                        val end = offsetMapping.originalToTransformed(TextRange.max(range))
                        if (start != end) {
                            canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                        }
                    }
                }
                val clip = layoutResult.hasVisualOverflow() && !Helpers.valueEquals(layoutInput.overflow, 3)
                if (clip) {
                    // The clip rectangle starts at the origin, and the upper and lower 32 bits of
                    // the layout size are passed to packSize in that order. The canvas is saved
                    // first so that both exit paths can restore it.
                    val size = layoutResult.size
                    val bounds = Rects.Rect_tz77jQw(
                        0L,
                        Helpers.packSize((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                    )
                    canvas.save()
                    DrawCanvas.clipRect(canvas, bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val foreground = spanStyle.foreground
                val textDecoration: TextDecoration = spanStyle.textDecoration ?: TextDecoration.None
                val shadow: Shadow = spanStyle.shadow ?: Shadow.None
                val drawStyle: DrawStyle = spanStyle.drawStyle ?: Fill.INSTANCE
                // The catch restores the saved canvas before rethrowing, so a failed paint does
                // not leave the clip applied; the normal path restores after painting.
                try {
                    val brush = foreground.getBrush()
                    val unspecified = UnspecifiedForeground.INSTANCE
                    val paragraph = layoutResult.multiParagraph
                    // A brush foreground paints with the brush and its alpha, using 1.0 for the
                    // unspecified foreground. Otherwise the text paints with the foreground color,
                    // or the default color when the foreground is unspecified.
                    if (brush != null) {
                        MultiParagraph.paintWithBrush(
                            paragraph,
                            canvas,
                            brush,
                            if (foreground !== unspecified) foreground.getAlpha() else 1.0f,
                            shadow,
                            textDecoration,
                            drawStyle
                        )
                    } else {
                        MultiParagraph.paintWithColor(
                            paragraph,
                            canvas,
                            if (foreground !== unspecified) foreground.getColor() else Color.DefaultColor,
                            shadow,
                            textDecoration,
                            drawStyle
                        )
                    }
                } catch (e: Throwable) {
                    if (clip) {
                        canvas.restore()
                    }
                    throw e
                }
                if (clip) {
                    canvas.restore()
                }
            }
            Unit
        }
        23 -> {
            // Kind 23 applies a batch of edit commands. The EditProcessor produces the new value,
            // the session currently in the ref receives it when one is set, and then the
            // ValueChangeHandler in second is told. The ref is read on every call, so a later
            // change to it takes effect.
            val commands = argument as List<*>
            val session = (third as Ref.ObjectRef<*>).element as TextInputSession?
            val newValue = (first as EditProcessor).apply(commands)
            session?.updateState(null, newValue)
            (second as ValueChangeHandler).invoke(newValue)
            Unit
        }
        else -> {
            // The remaining kinds style one link range. The base, focused, hovered and pressed
            // styles are merged in that order, and each state layer is used only when its bit 1, 2
            // or 4 is set in interaction.e() and the link has styles. The result is added over the
            // range only when it is non-null. Example: with no bits set and a base style, the base
            // passes through three merges with null and the result is added.
            val scope = argument as LinkStyleScope
            val range = second as Range
            val link = range.item as LinkAnnotation
            var pressed: SpanStyle? = null
            val styles = link.getStyles()
            val baseStyle: SpanStyle? = if (styles != null) styles.style else null
            val interaction = (third as LinkState).interactionState
            var focused: SpanStyle? = null
            if ((interaction.e() and 1) != 0) {
                val linkStyles = link.getStyles()
                if (linkStyles != null) {
                    focused = linkStyles.focusedStyle
                }
            }
            if (baseStyle != null) {
                focused = baseStyle.merge(focused)
            }
            var hovered: SpanStyle? = null
            if ((interaction.e() and 2) != 0) {
                val linkStyles = link.getStyles()
                if (linkStyles != null) {
                    hovered = linkStyles.hoveredStyle
                }
            }
            if (focused != null) {
                hovered = focused.merge(hovered)
            }
            if ((interaction.e() and 4) != 0) {
                val linkStyles = link.getStyles()
                if (linkStyles != null) {
                    pressed = linkStyles.pressedStyle
                }
            }
            if (hovered != null) {
                pressed = hovered.merge(pressed)
            }
            if (pressed != null) {
                scope.builder.addStyle(pressed, range.start, range.end)
            }
            Unit
        }
    }
}
