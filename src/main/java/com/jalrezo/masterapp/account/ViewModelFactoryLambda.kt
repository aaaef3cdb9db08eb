/*
 * A zero-argument function object whose work is picked by an integer case index, with two untyped
 * slots, owner and payload, that each case casts to the types it needs. Most cases return a
 * view-model factory: they force a Lazy held in payload and use its default factory if the value
 * provides one, otherwise the owner fragment's own. The other cases do UI work: collecting
 * semantics from a modifier node chain, placing a placeable, computing bounds, forwarding a key
 * event, detaching a hosted Android view and tracking scroll values for accessibility. A caller
 * must pair each index with matching owner and payload types, or invoke throws ClassCastException.
 */
package com.jalrezo.masterapp.account

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.feed.FeedDialogFragment
import com.jalrezo.masterapp.feed.ForcedFeedFragment
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.settings.calculations.smartref.alcoholcorrection.AlcoholCalculationSmartRefFragment
import com.jalrezo.masterapp.settings.calculations.smartref.zalranex.ZalraNexFragment
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.device_information.views.DeviceInformationFragment
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import q1.M0_2
import q1.O0_2

/** Shared function object; the work done by [invoke] is selected by [caseIndex]. */
class ViewModelFactoryLambda(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every index not listed, including negatives and anything from 29 up, goes to the else
     * branch, so that branch also catches mistaken indices.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // The Lazy is forced here on the first call. If its value is null or does not implement
        // HasDefaultViewModelProviderFactory, the safe cast gives null and the fragment's default
        // factory is used. Every factory case below follows this same rule with a different
        // fragment type.
        0 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ManageAccountFragment).defaultViewModelProviderFactory
        1 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as SetAvatarFragment).defaultViewModelProviderFactory
        2 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as SignUpFlowHostFragment).defaultViewModelProviderFactory
        3 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as SignUpFragment).defaultViewModelProviderFactory
        4 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as PelviRexDialogFragment).defaultViewModelProviderFactory
        5 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as AlcoholCalculationSmartRefFragment).defaultViewModelProviderFactory
        6 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ZalraNexFragment).defaultViewModelProviderFactory
        7 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ZeroAdjustmentEasyDensFragment).defaultViewModelProviderFactory
        // The result of f is discarded, and the case yields Unit.
        8 -> {
            (owner as Ob.q_2).f(payload)
            Unit
        }
        9 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as FeedDialogFragment).defaultViewModelProviderFactory
        10 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ForcedFeedFragment).defaultViewModelProviderFactory
        11 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ChangeLedFragment).defaultViewModelProviderFactory
        12 -> {
            // The computed value is written into the ObjectRef held by owner rather than returned,
            // so the caller reads it from that ref after invoke.
            val local = n1.Q_2.a
            val current = p1.f_2.i(payload as h0.O_2, local)
            (owner as Ref.ObjectRef<Any?>).element = current
            Unit
        }
        13 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as InfoBottomSheetFragment).defaultViewModelProviderFactory
        14 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ChangeNameFragment).defaultViewModelProviderFactory
        15 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ChangeStandByTimeFragment).defaultViewModelProviderFactory
        16 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as TorsaNiaEasyDensFragment).defaultViewModelProviderFactory
        17 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as DeviceInformationFragment).defaultViewModelProviderFactory
        18 -> {
            // The current value held by owner is combined with the value read from source.b.f, and
            // the result of o0.i_2 is what this case returns.
            val current = (owner as androidx.compose.runtime.F_2).value as o0.h
            val source = payload as o0.w_2
            val combined = F3.s_2(source.b.f.value as Aa.j_2, current)
            o0.i_2(source, current, combined)
        }
        19 -> {
            // The aggregate kind set on the head covers the whole chain, so when bit 8 is clear
            // there, nothing in the chain matches and the walk is skipped.
            val nodes = (owner as p1.D_2).s0
            if (((nodes.head as androidx.compose.ui.Modifier.Node).`getAggregateChildKindSet$ui_release`() and 8) != 0) {
                // The walk starts at the tail and climbs through parents toward the head.
                var node: androidx.compose.ui.Modifier.Node? = nodes.tail as p1.n0_2
                while (node != null) {
                    // Each matching node's delegates are searched depth-first, using current as
                    // the working node and a stack that is created only when needed.
                    if ((node.`getKindSet$ui_release`() and 8) != 0) {
                        var current: androidx.compose.ui.Modifier.Node? = node
                        var stack: androidx.compose.runtime.collection.MutableVector? = null
                        while (current != null) {
                            if (current is p1.m0_2) {
                                // A node whose u() is true replaces the shared configuration with
                                // a fresh one before the flags are set, so the b flag and the v
                                // call apply to the new configuration, not the old one.
                                val clears = current.u()
                                val config = payload as Ref.ObjectRef<Any?>
                                if (clears) {
                                    val fresh = androidx.compose.ui.semantics.SemanticsConfiguration()
                                    config.element = fresh
                                    fresh.c = true
                                }
                                if (current.Z()) {
                                    (config.element as androidx.compose.ui.semantics.SemanticsConfiguration).b = true
                                }
                                // The node contributes its own entries to whichever configuration
                                // is current at this point.
                                current.v(config.element as androidx.compose.ui.semantics.SemanticsConfiguration)
                            } else if ((current.`getKindSet$ui_release`() and 8) != 0 && current is p1.m_2) {
                                // The scan runs through the delegate's children via getChild. The
                                // first matching child becomes current. A second match pushes both
                                // the pending current and that child onto the stack. Example: with
                                // children A (match), B (no) and C (match), current becomes A;
                                // then at C, A and C are pushed and current is cleared.
                                var child: androidx.compose.ui.Modifier.Node? = current.b
                                var count = 0
                                while (child != null) {
                                    if ((child.`getKindSet$ui_release`() and 8) != 0) {
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                // A stack with an initial capacity of 16 is
                                                // allocated only once at least two matching children
                                                // appear.
                                                stack = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.`getChild$ui_release`()
                                }
                                // a single matching child is visited directly
                                if (count == 1) {
                                    // The continue skips the pop below, so the single child is
                                    // processed next within this same loop.
                                    continue
                                }
                            }
                            // The next node is taken from p1.f_2.f over the stack, and the inner
                            // loop ends when that returns null.
                            current = p1.f_2.f(stack)
                        }
                    }
                    // Moving to the parent continues the climb toward the head.
                    node = node.`getParent$ui_release`()
                }
            }
            Unit
        }
        20 -> {
            val pass = owner as p1.K_2
            val delegate = pass.a().j0
            // The placement scope comes from the delegate when one exists, otherwise from the
            // owning view found through p1.G_2.
            val placementScope = delegate?.Z ?: (p1.G_2.a(pass.a) as q1.t_2).placementScope
            val placeable = payload as p1.J_2
            val layerBlock = placeable.w0
            // Both branches make the same calls. The only difference is that f0 gets null when
            // there is no layer block and the block otherwise.
            if (layerBlock == null) {
                val target = pass.a()
                val position = placeable.x0
                val zIndex = placeable.y0
                n1.S_2.a(placementScope, target)
                // The placeable's position is converted against target.e before placement.
                // n1.S_2.a is called with the scope first, so that it runs before f0.
                target.f0(K1.i_2.c(position, target.e), zIndex, null)
            } else {
                val target = pass.a()
                val position = placeable.x0
                val zIndex = placeable.y0
                n1.S_2.a(placementScope, target)
                target.f0(K1.i_2.c(position, target.e), zIndex, layerBlock)
            }
            Unit
        }
        21 -> {
            val block = (owner as p1.j0_2).a.c()
            // The block is invoked only when one is set, and it receives payload wrapped in
            // p1.M_2.
            if (block != null) {
                val delegate = payload as p1.N_2
                block.invoke(p1.M_2(delegate))
            }
            Unit
        }
        22 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as ForceEasyDeviceUpdateFragment).defaultViewModelProviderFactory
        23 -> {
            // A non-null Rect in owner is returned as is. Otherwise bounds start at offset 0L, the
            // zero offset, with a size derived from coordinates.c, but only when coordinates.g()
            // is true; if it is false, the result is null.
            var bounds = owner as androidx.compose.ui.geometry.Rect?
            if (bounds == null) {
                val coordinates = payload as p1.Z_2
                bounds = if (coordinates.g()) androidx.compose.ui.geometry.RectKt.Rect_tz77jQw(0L, r8.v0_2.I(coordinates.c)) else null
            }
            bounds
        }
        // The key event is forwarded to q1.t_2.b for the owner, and its result is returned
        // unchanged.
        24 -> q1.t_2.b(owner as q1.t_2, payload as KeyEvent)
        25 -> {
            val composeView = owner as q1.t_2
            val group: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
            val view = payload as N1.p_2
            // removeViewInLayout detaches the view without requesting a new layout pass.
            group.removeViewInLayout(view)
            val layoutNodeToHolder = composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
            // The holder-to-node entry is removed first, because the node it returns is the key
            // for removing the reverse entry on the next line.
            val removed = composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)
            layoutNodeToHolder.remove(removed)
            // Accessibility importance is reset to AUTO once the view leaves the handler.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            Unit
        }
        26 -> {
            val observation = owner as M0_2
            // Each range is paired with the value last stored for it: e with c and f with d.
            val firstRange = observation.e
            val secondRange = observation.f
            val firstOld = observation.c
            val secondOld = observation.d
            // The delta is the range's current value minus the stored one, or 0 when either is
            // missing. Example: if c is 10f and the range now reports 14f, the delta is 4f and the
            // update below runs.
            val firstDelta = if (firstRange != null && firstOld != null)
                ((firstRange.a as Function0<*>).invoke() as Number).toFloat() - firstOld else 0.0f
            val secondDelta = if (secondRange != null && secondOld != null)
                ((secondRange.a as Function0<*>).invoke() as Number).toFloat() - secondOld else 0.0f
            // The bounds, the invalidate call and the range updates run only when at least one
            // value moved.
            if (firstDelta != 0.0f || secondDelta != 0.0f) {
                val id = observation.a
                val delegate = payload as q1.E_2
                val virtualId = delegate.v(id)
                val focused = delegate.k().f(delegate.l) as O0_2?
                if (focused != null) {
                    // An IllegalStateException while updating the focused node's screen bounds is
                    // swallowed, so invalidate and the range updates still run.
                    try {
                        val nodeInfo = delegate.m
                        if (nodeInfo != null) {
                            val rect: Rect = delegate.b(focused)
                            nodeInfo.a.setBoundsInScreen(rect)
                        }
                    } catch (e1: IllegalStateException) {
                        // failures while updating the bounds are ignored
                    }
                }
                delegate.a.invalidate()
                val scrolled = delegate.k().f(virtualId) as O0_2?
                if (scrolled != null) {
                    val semanticsNode = scrolled.a
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.c
                        if (layoutNode != null) {
                            // The ranges are recorded under the virtual id only when the scrolled
                            // node has both a semantics node and a layout node.
                            if (firstRange != null) {
                                delegate.o.i(virtualId, firstRange)
                            }
                            if (secondRange != null) {
                                delegate.p.i(virtualId, secondRange)
                            }
                            delegate.r(layoutNode)
                        }
                    }
                }
            }
            // The stored values are refreshed on every call, even when nothing changed, so the
            // next call measures from the latest values. This read casts directly to Float, while
            // the delta reads above go through Number.
            if (firstRange != null) {
                observation.c = (firstRange.a as Function0<*>).invoke() as Float
            }
            if (secondRange != null) {
                observation.d = (secondRange.a as Function0<*>).invoke() as Float
            }
            Unit
        }
        // These two cases, and the else branch, use the same Lazy-then-fragment factory lookup as
        // the others.
        27 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as EasyDens1SettingsFragment).defaultViewModelProviderFactory
        28 -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as EasyDens2SettingsFragment).defaultViewModelProviderFactory
        else -> ((payload as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (owner as EasyDeviceSettingsFragment).defaultViewModelProviderFactory
    }
}
