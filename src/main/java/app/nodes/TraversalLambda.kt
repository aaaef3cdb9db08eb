/*
 * A one-argument function whose behavior depends on kind, recording results in the shared found
 * flag as it visits nodes or changes. Kind 0 offers a drag start to each attached drag-and-drop
 * target and continues. Kind 1 records whether any visited scrollable container is enabled. Any
 * other kind clears found and cancels at the first consumed change. The secondary constructor
 * selects kind 0.
 */
package app.nodes

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.pointer.PointerInputChange
import app.ui.compose.HeaderView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TraversalLambda(
    private val found: Ref.BooleanRef,
    private val kind: Int,
    private val event: HeaderView? = null,
) : Lambda<Any>(1), (Any) -> Any {

    constructor(headerView: HeaderView, node: DragAndDropTargetNode, found: Ref.BooleanRef) : this(found, 0, headerView)

    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val node = p1 as DragAndDropTargetNode

            // A detached node's whole subtree is skipped, and none of its nodes is offered the
            // drag.
            if (!node.isAttached) {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            } else {
                // Every attached target is offered the drag; found turns true once any accepts it.
                found.element = found.element or node.onDragStarted(event!!)
                TraverseDescendantsAction.ContinueTraversal
            }
        }
        1 -> {
            val node = p1 as TraversableNode
            // Once found is true it stays true and the node is not cast; the negated result
            // becomes false as soon as an enabled container has been seen.
            val enabledFlag = found.element || (node as ScrollableContainerNode).enabled

            found.element = enabledFlag
            !enabledFlag
        }
        else -> {
            val change = p1 as PointerInputChange

            // Unconsumed changes leave found as it was and let the traversal go on.
            if (change.isConsumed) {
                found.element = false
                TraverseDescendantsAction.CancelTraversal
            } else {
                TraverseDescendantsAction.ContinueTraversal
            }
        }
    }
}
