/*
 * Routes drag events from this modifier node to one descendant target at a time. onDragMoved picks
 * the target, sends entered, moved and ended calls as that target changes, and saves it in
 * delegate. The start, enter and drop calls go to whatever delegate is current. onDragEnded and
 * onDetach clear delegate, so the next move starts a new search.
 */
package app.nodes

import android.view.DragEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropTargetModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import app.geometry.TiltColorMapper
import app.ui.compose.DispatchFunction
import app.ui.compose.HeaderView
import kotlin.jvm.internal.Ref

class DragAndDropTargetNode : Modifier.Node(), DragAndDropTargetModifierNode, TraversableNode {

    private var delegate: DragAndDropTargetNode? = null

    fun onDragStarted(event: HeaderView): Boolean {
        return delegate?.let { target ->
            target.onDragStarted(event)
        } ?: false
    }

    fun onDragEntered(event: HeaderView) {
        delegate?.let { target ->
            target.onDragEntered(event)
        }
    }

    fun onDragEnded(event: HeaderView) {
        delegate?.let { target ->
            target.onDragEnded(event)
        }

        // Cleared after forwarding, so the next drag begins with no delegate.
        delegate = null
    }

    fun onDragMoved(event: HeaderView) {
        val oldDelegate = delegate

        val newDelegate = when {
            // The current delegate is kept as long as TiltColorMapper.contains accepts the drag's
            // x and y, so no descendant search is needed.
            oldDelegate != null && (event.dragEvent as DragEvent).let { dragEvent ->
                TiltColorMapper.contains(oldDelegate, Offset(dragEvent.x, dragEvent.y))
            } -> oldDelegate
            // Descendants are searched only while attached; the DispatchFunction stores any match
            // in target, which stays null when nothing is stored.
            node.isAttached -> {
                val target = Ref.ObjectRef<TraversableNode?>()
                traverseDescendants(
                    DispatchFunction(8, target, this@DragAndDropTargetNode, event)
                )
                target.element as DragAndDropTargetNode?
            }
            else -> null
        }

        when {
            // Gaining a target after having none sends entered and then moved to it.
            newDelegate != null && oldDelegate == null -> {
                newDelegate.onDragEntered(event)
                newDelegate.onDragMoved(event)
            }
            else -> {
                when {
                    // Losing every target sends ended to the old one only.
                    newDelegate == null && oldDelegate != null -> oldDelegate.onDragEnded(event)
                    // When the target switches, the new one gets entered and moved before the old
                    // one gets ended.
                    newDelegate != oldDelegate -> {
                        newDelegate?.let { t ->
                            t.onDragEntered(event)
                            t.onDragMoved(event)
                        }

                        oldDelegate?.let { t ->
                            t.onDragEnded(event)
                        }
                    }
                    else -> newDelegate?.let { t ->
                        t.onDragMoved(event)
                    }
                }
            }
        }

        delegate = newDelegate
    }

    fun onDragDropped(event: HeaderView) {
        delegate?.let { target ->
            target.onDragDropped(event)
        }
    }

    /**
     * traverseDescendants only visits nodes with the same traverse key, so the target search
     * covers nodes keyed by ScanTimeoutTask.key.
     */
    override val traverseKey: Any
        get() = ScanTimeoutTask.key

    /**
     * Drops the delegate so a detached node keeps no reference to a target.
     */
    override fun onDetach() {
        delegate = null
    }
}
