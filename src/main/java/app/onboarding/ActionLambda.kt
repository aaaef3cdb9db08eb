/*
 * Dispatches one of many small parameterless actions, with the integer kind choosing the branch
 * and the inherited b supplying the object it acts on. The branches cast b to whatever they need,
 * so each kind only works when b has the matching type. Kind 12 is the large one: it drains three
 * node sets kept by a V0.e_2 in a fixed order, properties, then events, then targets. The first
 * two passes fill sets that later passes read. Most branches return Unit, while kinds 19, 21, 22
 * and every unlisted kind return a computed value instead.
 */
package app.onboarding

import Mb.G_2
import V0.r_2
import android.os.Build
import android.view.View
import androidx.lifecycle.x0_2
import app.converter.ConverterViewModel
import app.converter.LoadStateLambda
import app.directions.OpenBatchDirections
import app.directions.OpenBatchItemDirections
import app.formatting.NumberFormatter
import app.navigation.navigateSafe
import util.CommonUtils
import app.ui.wine.WineStandardViewModel
import app.zalranex.ui.ValueLoadingCoroutine
import app.zalranex.ui.ZalraNexViewModel
import app.activity.E_2
import com.jalrezo.masterapp.ActionGlobalAbvOnboardingDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.RecipesFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailNavDirections
import kotlin.collections.A_2
import kotlin.jvm.internal.j_2
import q1.t_2

/**
 * Function0 whose invoke result is chosen entirely by kind. The constructor forwards the other
 * arguments to j_2 in a different order from its own parameter list, with flags moved to second
 * place. Only kind is stored here, so branch selection depends on it alone.
 */
class ActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    /**
     * Every branch casts the inherited b to a concrete type. A kind paired with the wrong receiver
     * fails with ClassCastException at the cast, before any side effect. Any kind outside 0 to 22,
     * negative values included, lands in the else branch.
     */
    override fun invoke(): Any? {
        // Read once so that every branch casts the same reference.
        val target = b
        when (kind) {
            0 -> {
                val fragment = target as OnboardingFragment
                // When no app is selected, the value is null and nothing happens.
                fragment.selectedApp.value?.let {
                    // Only the app equal to JalreZoApp.currentApp() goes to the sign-up flow. Any
                    // other selection leaves this app, either by launching it or by opening its
                    // market page.
                    if (it == JalreZoApp.currentApp()) {
                        X7.b_2.v(fragment).r()
                        fragment.mainActivity()?.openSignUpFlow()
                    } else {
                        // Checks the installed state by bundleId. If the package is installed but
                        // has no launch intent, or mainActivity() is null, nothing is started and
                        // the market page is not shown either.
                        if (CommonUtils.isPackageInstalled(fragment.requireContext(), it.bundleId)) {
                            fragment.mainActivity()?.let { activity ->
                                activity.packageManager.getLaunchIntentForPackage(it.bundleId)?.also { intent ->
                                    activity.startActivity(intent)
                                }
                            }
                        } else {
                            // Reached only when the selected app's bundleId is not installed.
                            fragment.mainActivity()?.openMarketPage(it)
                        }
                    }
                }
            }
            1 -> {
                // Performs the same two steps as the current-app case of kind 0, with no app check
                // at all.
                val fragment = target as WelcomeFragment
                X7.b_2.v(fragment).r()
                fragment.mainActivity()?.openSignUpFlow()
            }
            2 -> (target as BatchesFragment).onCreateClicked()
            3 -> {
                val fragment = target as BatchDetailFragment
                // Opens the ABV onboarding dialog, passing R.id.measureABVFragment as its
                // argument.
                fragment.navigateSafe(ActionGlobalAbvOnboardingDialog(R.id.measureABVFragment), null)
            }
            // Kinds 4, 6 and 7 call static helpers on BatchDetailFragment rather than instance
            // methods. Kinds 6 and 7 behave identically.
            4 -> BatchDetailFragment.onPrimaryActionClick(target as BatchDetailFragment)
            5 -> {
                val fragment = target as BatchDetailFragment
                // The linked item id is null whenever projectState has no value or no linked item.
                // It is passed through as null rather than cancelling the navigation.
                fragment.navigateSafe(
                    OpenBatchItemDirections(
                        fragment.navigationArgs().batchId,
                        fragment.viewModel.projectState.value?.linkedItem()?.id,
                    ),
                    null,
                )
            }
            6, 7 -> BatchDetailFragment.onSecondaryActionClick(target as BatchDetailFragment)
            8 -> {
                val fragment = target as BatchDetailFragment
                fragment.navigateSafe(OpenBatchDirections(fragment.navigationArgs().batchId), null)
            }
            9 -> (target as BatchDetailFragment).onMoreActionClick()
            10 -> {
                val fragment = target as BatchDetailFragment
                // Navigation happens only when recipeState holds a recipe with a non-null id;
                // otherwise the click does nothing.
                fragment.viewModel.recipeState.value?.recipe?.id?.let {
                    fragment.navigateSafe(RecipeDetailNavDirections.actionOpenRecipeDetailFragment(it), null)
                }
            }
            11 -> {
                val viewModel = target as ZalraNexViewModel
                // G_2.y receives the x0_2.j result for this view model, a new
                // ValueLoadingCoroutine bound to it, and 3 as the last argument. Kind 18 follows
                // the same pattern with LoadStateLambda.
                G_2.y(x0_2.j(viewModel), null, null, ValueLoadingCoroutine(viewModel, null), 3)
            }
            12 -> {
                // Applies the focus invalidations collected by the manager.
                val manager = target as V0.e_2
                // Used in the event pass for detached event nodes and for event nodes that end up
                // with no r_2 at all.
                val inactive = androidx.compose.ui.focus.FocusStateImpl.Inactive
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Each metadata long covers a group of eight slots. Taking size minus 2 as the
                // last group means a metadata array of length 1 gives -1, and the whole pass is
                // skipped.
                val propertiesLastIndex = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // Skips metadata groups without occupied slots.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                            // For any earlier group, group minus lastIndex is negative, its
                            // inverse is non-negative, and the shift gives 0, so slotCount is 8.
                            // For the last group the difference is 0, its inverse is -1, the shift
                            // gives 1, and slotCount is 7.
                            val slotCount = 8 - ((group - propertiesLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot counts as occupied when its low metadata byte is below
                                // 128.
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is group times 8 plus slot. For example,
                                    // group 2, slot 5 reads element 21.
                                    val propertiesNode = (propertiesElements[(group shl 3) + slot] as V0.l_2) as androidx.compose.ui.Modifier.Node
                                    // Detached properties nodes are skipped entirely, so nothing
                                    // of theirs reaches targetNodes.
                                    if (propertiesNode.node.isAttached) {
                                        // Collects focus targets of the node itself and its delegates.
                                        var current: androidx.compose.ui.Modifier.Node? = propertiesNode.node
                                        var stack: androidx.compose.runtime.collection.MutableVector? = null
                                        while (current != null) {
                                            // Each r_2 found, on the node or among its delegates,
                                            // is handed to targetNodes.a. The event pass later
                                            // checks membership in targetNodes through c.
                                            if (current is r_2) {
                                                targetNodes.a(current)
                                            } else if ((current.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                current is p1.m_2
                                            ) {
                                                // Walks the p1.m_2 delegate chain through b and then
                                                // getChild, counting delegates that carry the 0x400
                                                // kind bit.
                                                var delegate: androidx.compose.ui.Modifier.Node? = current.b
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            // With exactly one match, current becomes that
                                                            // delegate and the outer loop re-examines it. No
                                                            // stack is allocated in this case.
                                                            current = delegate
                                                        } else {
                                                            // With a second match, current already holds the
                                                            // first match. Both it and every later match are
                                                            // pushed onto stack, and current is cleared so that
                                                            // nothing is pushed twice.
                                                            if (stack == null) {
                                                                stack = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.`getChild$ui_release`()
                                                }
                                                if (count == 1) {
                                                    // A single match skips the p1.f_2.f call, so the
                                                    // lone delegate is processed next and the stack is
                                                    // left untouched.
                                                    continue
                                                }
                                            }
                                            // The next node to examine comes from p1.f_2.f(stack).
                                            // When stack was never allocated, null is passed.
                                            current = p1.f_2.f(stack)
                                        }
                                        // Checked again after the walk, so a node that was
                                        // detached during the walk stops the whole pass with an
                                        // exception instead of being traversed further.
                                        if (!propertiesNode.node.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Collects focus targets of the children.
                                        val branches = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                        val firstChild = propertiesNode.node.`getChild$ui_release`()
                                        if (firstChild == null) {
                                            // With no direct child, p1.f_2.b seeds branches from
                                            // the node itself. Otherwise the first child is the
                                            // starting branch.
                                            p1.f_2.b(branches, propertiesNode.node)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        while (branches.m()) {
                                            // Takes the entry at index c minus 1, so branches are
                                            // handled last-in first-out.
                                            val branch = branches.o(branches.c - 1) as androidx.compose.ui.Modifier.Node
                                            // A branch whose aggregate child kind set lacks 0x400
                                            // cannot lead to a matching node below it. It goes
                                            // back to p1.f_2.b instead of being scanned along its
                                            // chain.
                                            if ((branch.`getAggregateChildKindSet$ui_release`() and 0x400) == 0) {
                                                p1.f_2.b(branches, branch)
                                                continue
                                            }
                                            var child: androidx.compose.ui.Modifier.Node? = branch
                                            while (child != null) {
                                                // Only the first node in the chain with the 0x400
                                                // bit is expanded, through the same delegate walk
                                                // used above. The break then stops this chain, so
                                                // nodes further down it are not scanned from this
                                                // branch.
                                                if ((child.`getKindSet$ui_release`() and 0x400) != 0) {
                                                    var delegateStack: androidx.compose.runtime.collection.MutableVector? = null
                                                    while (child != null) {
                                                        if (child is r_2) {
                                                            targetNodes.a(child)
                                                        } else if ((child.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                            child is p1.m_2
                                                        ) {
                                                            var delegate: androidx.compose.ui.Modifier.Node? = child.b
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (delegateStack == null) {
                                                                            delegateStack = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            delegateStack.b(child)
                                                                            child = null
                                                                        }
                                                                        delegateStack.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.`getChild$ui_release`()
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = p1.f_2.f(delegateStack)
                                                    }
                                                    break
                                                }
                                                child = child.`getChild$ui_release`()
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's metadata byte into the low eight bits for
                                // the test on the next iteration.
                                slots = slots shr 8
                            }
                            // A count below 8 happens only in the last group, so this ends the
                            // pass after the final group's slots.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also stops after the last group when that group was skipped by the
                        // occupancy test, since the slotCount check never ran for it.
                        if (group == propertiesLastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Called after the whole properties pass. The g check at the end expects this set
                // to be empty by then.
                propertiesNodes.b()
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastIndex = eventMetadata.size - 2
                // Filled during the event pass with r_2 nodes already present in targetNodes. The
                // target pass reads it to force V0.d_2.x on those nodes.
                val changedTargets = manager.f
                if (eventLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        // Skips metadata groups without occupied slots.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as V0.c_2
                                    val eventModifierNode = eventNode as androidx.compose.ui.Modifier.Node
                                    // A detached event node gets the inactive state directly,
                                    // without any traversal.
                                    if (!eventModifierNode.node.isAttached) {
                                        eventNode.q(inactive)
                                    } else {
                                        var current: androidx.compose.ui.Modifier.Node? = eventModifierNode.node
                                        // Holds the last r_2 met, first in the node's own chain
                                        // and then among its children.
                                        var focusTarget: r_2? = null
                                        var stack: androidx.compose.runtime.collection.MutableVector? = null
                                        // Stays true only while none of the r_2 nodes found is in
                                        // targetNodes. A single match means q is not called for
                                        // this event node in this pass.
                                        var requiresUpdate = true
                                        // Set as soon as a second r_2 is met, whatever order the
                                        // nodes are found in.
                                        var hasMultipleTargets = false
                                        while (current != null) {
                                            if (current is r_2) {
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // Membership in targetNodes means the properties
                                                // pass already collected this r_2. It is recorded in
                                                // changedTargets instead of deciding this event
                                                // node's state here.
                                                if (targetNodes.c(current)) {
                                                    changedTargets.a(current)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = current
                                            } else if ((current.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                current is p1.m_2
                                            ) {
                                                var delegate: androidx.compose.ui.Modifier.Node? = current.b
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.`getChild$ui_release`()
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = p1.f_2.f(stack)
                                        }
                                        if (!eventModifierNode.node.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                        val firstChild = eventModifierNode.node.`getChild$ui_release`()
                                        if (firstChild == null) {
                                            p1.f_2.b(branches, eventModifierNode.node)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        while (branches.m()) {
                                            val branch = branches.o(branches.c - 1) as androidx.compose.ui.Modifier.Node
                                            // Uses the same branch handling as the properties
                                            // pass. The else branch stands in for the continue
                                            // used there.
                                            if ((branch.`getAggregateChildKindSet$ui_release`() and 0x400) == 0) {
                                                p1.f_2.b(branches, branch)
                                            } else {
                                                var child: androidx.compose.ui.Modifier.Node? = branch
                                                while (child != null) {
                                                    if ((child.`getKindSet$ui_release`() and 0x400) != 0) {
                                                        var delegateStack: androidx.compose.runtime.collection.MutableVector? = null
                                                        while (child != null) {
                                                            if (child is r_2) {
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(child)) {
                                                                    changedTargets.a(child)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = child
                                                            } else if ((child.`getKindSet$ui_release`() and 0x400) != 0 &&
                                                                child is p1.m_2
                                                            ) {
                                                                var delegate: androidx.compose.ui.Modifier.Node? = child.b
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.`getKindSet$ui_release`() and 0x400) != 0) {
                                                                        count++
                                                                        if (count == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (delegateStack == null) {
                                                                                delegateStack = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                                                            }
                                                                            if (child != null) {
                                                                                delegateStack.b(child)
                                                                                child = null
                                                                            }
                                                                            delegateStack.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.`getChild$ui_release`()
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = p1.f_2.f(delegateStack)
                                                        }
                                                        break
                                                    }
                                                    child = child.`getChild$ui_release`()
                                                }
                                            }
                                        }
                                        // Picks the state for q. With several r_2 nodes, V0.d_2.m
                                        // computes it from the event node. With exactly one, the
                                        // value comes from that node's g0(). With none, the state
                                        // is inactive.
                                        if (requiresUpdate) {
                                            eventNode.q(
                                                if (hasMultipleTargets) {
                                                    V0.d_2.m(eventNode)
                                                } else if (focusTarget != null) {
                                                    focusTarget.g0()
                                                } else {
                                                    inactive
                                                },
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastIndex) {
                            break
                        }
                        group++
                    }
                }
                // Called once after the event pass, before the target pass begins.
                eventNodes.b()
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastIndex = targetMetadata.size - 2
                if (targetLastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        // Skips metadata groups without occupied slots.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val targetNode = targetElements[(group shl 3) + slot] as r_2
                                    // Detached targets are left out of both the j0 call and the
                                    // V0.d_2.x call.
                                    if (targetNode.isAttached) {
                                        // Captured before j0 so that any change j0 makes to g0 can
                                        // be detected.
                                        val previousState = targetNode.g0()
                                        targetNode.j0()
                                        // V0.d_2.x runs when g0 differs after j0, or when the
                                        // event pass put this target in changedTargets, even if
                                        // its value did not change.
                                        if (previousState != targetNode.g0() || changedTargets.c(targetNode)) {
                                            V0.d_2.x(targetNode)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastIndex) {
                            break
                        }
                        group++
                    }
                }
                // changedTargets is only cleared after the target pass, since that pass reads it.
                targetNodes.b()
                changedTargets.b()
                // manager.b is invoked only after all three passes and after every set has been
                // cleared.
                manager.b.invoke()
                // Each set is checked with g after processing. When g returns false, A_2.t is
                // called with a message naming the set involved.
                if (!propertiesNodes.g()) {
                    A_2.t("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    A_2.t("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.g()) {
                    A_2.t("Unprocessed FocusTarget nodes")
                }
            }
            13 -> {
                val focusNode = target as androidx.compose.ui.focus.b_2
                // c is invoked only when the g0 value of f equals FocusStateImpl.Inactive.
                if (focusNode.f.g0() == androidx.compose.ui.focus.FocusStateImpl.Inactive) {
                    focusNode.c.invoke()
                }
            }
            14 -> {
                val wineStandardViewModel = target as WineStandardViewModel
                // Writes the formatted wineStandardConstant into valueText, passing 0, null, false
                // and 31 as the remaining NumberFormatter.format arguments.
                wineStandardViewModel.valueText.setValue(
                    NumberFormatter.format(FermentationEnum.wineStandardConstant, 0, null, false, 31),
                )
            }
            // Kinds 15 and 16 both call e() on an E_2, so they behave the same.
            15 -> (target as E_2).e()
            16 -> (target as E_2).e()
            17 -> (target as RecipesFragment).onCreateClicked()
            18 -> {
                val viewModel = target as ConverterViewModel
                // Uses the same pattern as kind 11, with a LoadStateLambda in place of
                // ValueLoadingCoroutine.
                G_2.y(x0_2.j(viewModel), null, null, LoadStateLambda(viewModel, null), 3)
            }
            19 -> {
                val view = target as View
                // The call through ViewCompatShims.Api30Impl runs only on API 30 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    t1.g_2.a(view, 1)
                }
                // Below API 29 this returns null. It also returns null when Api29Impl.getContentCaptureSession yields null.
                return if (Build.VERSION.SDK_INT >= 29) t1.f_2.a(view)?.let { t1.d_2(it, view) } else null
            }
            20 -> {
                val view = target as t_2
                // clearFocus runs when the view itself is focused or when it contains a focused
                // descendant.
                if (view.isFocused() || view.hasFocus()) {
                    view.clearFocus()
                }
            }
            // Returns the result of t() directly instead of Unit.
            21 -> return (target as t_2).t()
            22 -> {
                val threadName = Thread.currentThread().name
                // Returns true only when the current thread's name begins with this exact,
                // case-sensitive prefix.
                return threadName.startsWith("Firebase Background Thread #", false)
            }
            else -> {
                // Applies the same prefix test with a different name. It is reached by kind 23 and
                // by every other kind not listed above.
                val threadName = Thread.currentThread().name
                return threadName.startsWith("Firebase Blocking Thread #", false)
            }
        }
        // Reached by every branch that has no return of its own.
        return Unit
    }
}
