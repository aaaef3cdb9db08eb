/*
 * Routes many unrelated interface calls through one object. Each constructor stores a helper
 * object in the mutable target field, and kind records which role the object plays. The
 * constructor-built helpers are a fling model, a metadata bundle, a size-bounded memory cache, a
 * keyboard controller or callback, a content-info record, a vector of hit nodes, or a stack of
 * byte chunks. Each method casts target to the type its role expects, so it works only on an
 * adapter built for that role. Methods with several roles, such as onMenuItemSelected,
 * onMenuModeChange, then and toString, branch on kind. Several cache and annotation-visitor
 * members hold nothing and return empty results.
 */
package app.wrapper

import reflection.ContainingFile
import reflection.ElementSource

import transport.Headers

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import sessions.LoggingCallback
import sessions.SessionRecord

import coil3.Image
import coil3.memory.MemoryCache
import coil3.memory.StrongMemoryCache
import coil3.memory.WeakMemoryCache

import com.jalrezo.masterapp.enums.LedIntensityEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.settings.devicesettings.change_led.views.ChangeLedFragment
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.internal.GenericIdpActivity

import actions.ContentInfoRecord
import actions.SubmenuHoverAction
import animation.AnimationStates
import animation.DecaySpec
import animation.FloatDecaySpec
import animation.FloatSpec
import animation.SpecList
import annotations.ArgumentVisitor
import annotations.ArrayVisitor
import appbar.ToolbarBar
import appcheck.TokenResult
import bytes.ByteChunk
import bytes.ChunkRope
import caching.ImageCache
import callbacks.BoundCallback
import constants.ClassLiteral
import conversions.SpanConversions
import core.Identifier
import core.QualifiedId
import core.RecaptchaCall
import delegation.LazyValues
import delivery.LogEvent
import delivery.LogPriority
import delivery.PayloadEncoding
import encoding.BaseCodec
import fling.Deceleration
import fling.FlingSpline
import fling.ScrollFriction
import helpers.Shortcuts
import inject.DependencyProvider
import inputcontent.PlatformContentInfo
import layout.Coordinates
import listeners.ItemListener
import logging.AppLogger
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShowingMenu
import packages.BinaryPackage
import physics.FlingModel
import pointer.HitNode
import runtime.TransportRegistry
import scrolling.ScrollHost
import settings.SessionSettingsSource
import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.DecayAnimations
import snapping.StepCallback
import sparse.LongMap
import support.EventEncoder
import support.FutureResolver
import support.PointerEventBatch
import text.StringJoins
import threads.ThreadChecks
import time.SpanUnit
import time.TimeSpan
import tracing.Tracer
import ui.UiSignals
import units.ScreenDensity
import vector.ObjectVector
import viewcompat.ContentInfoSource
import viewcompat.KeyboardController
import viewcompat.MenuItemHandler
import widget.MenuHoverListener
import widget.PopupMenuHost

import java.util.Arrays
import java.util.Stack

/**
 * Multi-purpose implementation whose behaviour is selected by [kind];
 * [target] holds the object that the selected behaviour works on.
 */
class DispatchAdapter(var target: Any?, val kind: Int) : ItemListener, ElementSource, ArgumentVisitor,
    StrongMemoryCache, SessionSettingsSource, SpecList, MenuCallback, FloatDecaySpec, ImageCache,
    ContentInfoSource, Continuation<Any?, Any?>, ApproachAnimator, MenuHoverListener {

    /**
     * Asserts the main thread before anything else, then hands a FutureResolver made from code 12,
     * this adapter and value to Shortcuts.future and returns the resulting future.
     */
    fun startAsync(value: Any?): androidx.concurrent.futures.m_2 {
        ThreadChecks.assertMainThread()
        val future = Shortcuts.future(
            FutureResolver(
                12, 
                this,
                value
            )
        )
        return future
    }

    /**
     * Starts the outbound stream with a path of "/" followed by the method's full name. A non-null
     * payload switches the stream to GET mode and is appended to the path after "?" in encoded
     * form, so the request carries its body in the path.
     */
    fun sendRequest(headers: Headers, payload: ByteArray?) {
        Tracer.start()
        try {
            var path: String = "/" + ((target as OutboundStream).method.fullName as String)
            if (payload != null) {
                (target as OutboundStream).useGet = true
                path = path + "?" + BaseCodec.BASE64.encode(payload)
            }
            // The stream is started while holding the state's own lock, so the start cannot
            // interleave with other code that synchronizes on that lock.
            synchronized((target as OutboundStream).state.lock) {
                StreamState.startStream((target as OutboundStream).state, headers, path)
            }
        } catch (th: Throwable) {
            // If touching the tracer also throws, that error is attached as suppressed, so the
            // original failure is the one rethrown.
            try {
                Tracer.impl.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        } 
        Tracer.impl.javaClass
    }

    /**
     * Does nothing; the getters below read their values from the bundle on every call.
     */
    override suspend fun updateSettings() {
    }

    override fun visitEnd() {
        //nothing
    }

    /**
     * This strong-cache layer holds no entries, so it reports no keys and a size and limit of
     * zero. Only set has an effect, forwarding each entry to the weak cache in target.
     */
    override val keys: Set<MemoryCache.Key>
        get() = emptySet()

    override val maxSize: Long
        get() = 0L

    override val size: Long
        get() = 0L

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(classId: QualifiedId, name: Identifier?): ArgumentVisitor? {
        return null
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {
        //do nothing
    }

    override fun visitEnum(name: Identifier?, enumClassId: QualifiedId, enumEntryName: Identifier?) {
        //do nothing
    }

    override fun visit(name: Identifier?, value: Any?) {
        //do nothing
    }

    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 3; toString then prints the package followed by the keys of its class map.
     */
    constructor(packageFragment: BinaryPackage) : this(packageFragment, 3)

    /**
     * Kind 10 builds the fling model used by targetValue, valueFromNanos, velocityFromNanos and
     * durationNanos.
     */
    constructor(density: ScreenDensity) : this(null, 10) {
        val friction = ScrollFriction.value
        val model = FlingModel()
        model.friction = friction
        val screenDensity = density.density
        val decelerationRate = Deceleration.rate
        // The coefficient scales linearly with density: at density 2 it is 2 × 386.0878 × 160 ×
        // 0.84 ≈ 103780.4. targetValue multiplies it by the friction.
        model.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f
        target = model
    }

    constructor(context: Context, kind: Int) : this(null, kind) {
        when (kind) {
            9 -> {
                // Kind 9 keeps the application's metadata bundle for the session-settings getters.
                val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                // Falls back to an empty bundle, so the getters report null for every key rather
                // than failing on a missing bundle.
                target = if (metaData == null) Bundle.EMPTY else metaData
            }
            else -> {
                val keyBuilder = com.squareup.picasso.b0_2.a
                val activityManager = context.getSystemService("activity") as ActivityManager
                // a seventh of the app's memory class, in bytes
                val maxBytes = ((if ((context.applicationInfo.flags and 0x100000) != 0)
                    activityManager.largeMemoryClass else activityManager.memoryClass) * 1048576L / 7L).toInt()
                target = com.squareup.picasso.s_2(maxBytes)
            }
        }
    }

    /**
     * Kind 16. From API 30 the target is a KeyboardController bound to the view; below that it is
     * a BoundCallback. Both are created with code 17.
     */
    constructor(view: View) : this(null, 16) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = KeyboardController(view, 17)
            controller.view = view
            target = controller
        } else {
            target = BoundCallback(view, 17)
        }
    }

    /**
     * Kind 25. From API 25 the platform-backed content info is used; below that, a plain record
     * holds the same three values.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : this(null, 25) {
        if (Build.VERSION.SDK_INT >= 25) {
            target = PlatformContentInfo(contentUri, description, linkUri)
        } else {
            target = ContentInfoRecord(11, contentUri, description, linkUri)
        }
    }

    /**
     * Kind 15 wraps a platform ContentInfo that getClip, getFlags, getSource, getWrapped and
     * toString read.
     */
    constructor(info: ContentInfo) : this(info, 15)

    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            // Kind 20 starts an empty hit-node vector with room for 16. Every other kind gets an
            // empty stack used by pushByteString.
            20 -> target = ObjectVector(arrayOfNulls<HitNode>(16))
            else -> target = Stack<ByteChunk>()
        }
    }

    private fun ignoreMenu(menu: MenuModel) {}

    /**
     * Calls handlePointer on every child in order, even after one has returned true, because the
     * call is evaluated before the accumulated flag. The result is true if any child handled the
     * event. For example, children answering false, true, false give true. With no children it
     * returns false without calling anything.
     */
    fun handleChildren(changes: LongMap, coordinates: Coordinates, event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val children = target as ObjectVector
        val count = children.size
        var handled = false
        if (count > 0) {
            val content = children.content
            var i = 0
            do {
                handled = if (!(content[i] as HitNode).handlePointer(changes, coordinates, event, isInBounds) && !handled) {
                    false
                } else {
                    true
                }
            } while (++i < count)
        }
        return handled
    }

    /**
     * Removes children that track no pointer ids. Walking from the end keeps removeAt from
     * shifting elements that have not been visited yet.
     */
    fun pruneChildren(event: PointerEventBatch) {
        val children = target as ObjectVector
        var i = children.size - 1
        while (i >= 0) {
            val node =  children.content[i] as HitNode
            if (node.pointerIds.size == 0) {
                children.removeAt(i)
            }
            i--
        }
    }

    // Children whose modifier node is no longer attached are cancelled and removed.
    fun removeDetachedChildren() {
        // The index is not advanced after a removal because the next child shifts into slot i.
        // Attached children are kept and asked to remove their own detached nodes.
        var i = 0
        while (true) {
            val children = target as ObjectVector
            if (i >= children.size) {
                return
            }
            val node = children.content[i] as HitNode
            if (!node.modifierNode.isAttached) {
                node.cancel()
                children.removeAt(i)
                continue
            }
            i++
            node.removeDetachedNodes()
        }
    }

    /**
     * Runs a decay animation from an animation state with value 0 and the given velocity, using
     * the decay spec in target and passing offset and onStep through.
     */
    override suspend fun animateApproach(scope: ScrollHost, offset: Float, velocity: Float, onStep: StepCallback): AnimationOutcome {
        return DecayAnimations.animate(scope, offset, AnimationStates.create(0.0f, velocity, 28), target as DecaySpec, onStep)
    }

    /**
     * Kind 11 never handles the item. Kind 28 asks the toolbar's menu providers in order, then its
     * click listener. Any other kind defers to the popup host's listener.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            11 -> {
                return false
            }
            28 -> {
                val listener = (target as ActionMenuView).z0
                var handled = false
                // When the action menu view has no listener, kind 28 reports the item as not
                // handled.
                if (listener != null) {
                    val owner = (listener as BoundCallback).owner
                    val toolbar =  owner as Toolbar
                    
                    val menuHost = toolbar.F0
                    var iterator = menuHost.providers.iterator()
                    val selected: Boolean
                    // Stops at the first provider that returns true, so later providers are not
                    // asked.
                    while (true) {
                        if (iterator.hasNext()) {
                            if ((iterator.next() as MenuItemHandler).onMenuItemSelected(item)) {
                                selected = true
                                break
                            }
                        } else {
                            selected = false
                            break
                        }
                    }
                    val consumed =  if (selected) {
                        true
                    } else {
                        // The toolbar's click listener is consulted only when no provider took the
                        // item. If that listener is absent, the result is false.
                        val clickListener = toolbar.H0
                        if (clickListener != null) {
                            clickListener.handleMenuItemClick(item)
                        } else {
                            false
                        }
                    }
                    handled = if (consumed) {
                        true 
                    } else {
                        false 
                    }
                }
                return handled
            }
            else -> {
                val clickListener = (target as PopupMenuHost).itemClickListener
                // The result is what the listener returns, or false when there is none.
                return if (clickListener != null) {
                    clickListener.onMenuItemClick(item)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Removal always reports that nothing was removed, because this layer stores nothing.
     */
    override fun remove(key: MemoryCache.Key): Boolean {
        return false
    }

    override fun clear() {
        //do nothing
    }

    /**
     * Every entry goes straight to the weak cache kept in target.
     */
    override fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long) {
        val weakCache = target as WeakMemoryCache
        weakCache.set(key, image, extras, size)
    }

    /**
     * Always a miss. Entries written by set are held only in the weak cache in target.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * The same spec is returned for every index.
     */
    override fun get(index: Int): FloatSpec {
        return target as FloatSpec
    }

    override fun trimToSize(size: Long) {
        //do nothing
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun getClip(): ClipData? {
        return (target as ContentInfo).clip
    }

    /**
     * Nanoseconds are truncated to whole milliseconds and divided by the estimated duration. A
     * zero duration counts as finished (fraction 1). For example, 150,000,000 ns against a 300 ms
     * estimate gives fraction 0.5. The spline's distance coefficient at that fraction scales the
     * signed distance added to initialValue.
     */
    override fun valueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val estimate = (target as FlingModel).estimateFling(initialVelocity)
        val duration = estimate.duration
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        return Math.signum(estimate.velocity) * estimate.distance * FlingSpline.position(fraction).distanceCoefficient + initialValue
    }

    /**
     * The duration is computed in milliseconds, truncated to a whole number, then scaled to
     * nanoseconds. For example, if the exponential is 0.4, the result is 400 ms, or 400,000,000
     * ns.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return (Math.exp((target as FlingModel).splineDeceleration(initialVelocity) / (Deceleration.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun getContainingFile(): ContainingFile {
        return ContainingFile.NONE
    }

    /**
     * Returns null when the key is absent, so a missing setting is distinguished from a stored
     * 0.0.
     */
    override fun getSamplingRate(): Double? {
        val bundle = target as Bundle
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return java.lang.Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"))
        }
        return null
    }

    override fun getSessionRestartTimeout_FghU774(): TimeSpan? {
        val bundle = target as Bundle
        if (!bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null
        }
        // The stored integer is read as seconds, so a value of 1800 becomes a 1800-second span.
        return TimeSpan(SpanConversions.toSpan(bundle.getInt("firebase_sessions_sessions_restart_timeout"), SpanUnit.SECONDS))
    }

    /**
     * Returns null when the key is absent, so a missing setting is distinguished from a stored
     * false.
     */
    override fun getSessionEnabled(): Boolean? {
        val bundle = target as Bundle
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return java.lang.Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"))
        }
        return null
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Gets the transport registry from the provider and looks up the named transport with JSON
     * encoding and an encoder bound to this adapter. It then schedules the record at default
     * priority with LoggingCallback(1).
     */
    fun sendSessionEvent(record: SessionRecord) {
        val factory = (target as DependencyProvider).get()
        val encoding = PayloadEncoding("json")
        val encoder = EventEncoder(this, 28)
        (factory as TransportRegistry).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, encoder).schedule(LogEvent(record, LogPriority.DEFAULT),  LoggingCallback(1))
    }

    /**
     * The velocity coefficient times distance over the duration gives units per millisecond;
     * multiplying by 1000 gives units per second. The sign follows the estimated velocity.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val estimate = (target as FlingModel).estimateFling(initialVelocity)
        val duration = estimate.duration
        val point = FlingSpline.position(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(estimate.velocity) * point.velocityCoefficient * estimate.distance / duration * 1000.0f
    }

    /**
     * Only an array argument named "b" is visited, through an ArrayArgumentVisitor with code 2.
     * Every other array is skipped by returning null.
     */
    override fun visitArray(name: Identifier): ArrayVisitor? {
        return if ("b" == name.asString()) 
            ArrayArgumentVisitor(this, 2)
         else null
    }

    /**
     * Kind 11 closes the panel when the overflow menu is showing. Otherwise it opens the panel
     * only if the window callback agrees to prepare it. Kind 28 forwards to u0 when it is set.
     * Other kinds do nothing.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        when (kind) {
            11 -> {
                val bar = target as ToolbarBar
                val overflowShowing = (bar).decorToolbar.toolbar.isOverflowMenuShowing()
                val callback = bar.windowCallback
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
            28 -> {
                val u0 = (target as ActionMenuView).u0
                u0?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Cancels only callbacks posted with this menu as the token, which is the token
     * onItemHoverEnter posts with.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuEntry) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    // Schedules the hover action for the menu shown after [menu], 200 ms from now.
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        val current = popup
        // Clears every pending callback (a null token matches all), so at most the newest hover
        // action is waiting.
        current.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = current.showingMenus
        var found = -1
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                break
            } else if (menu === (showingMenus[index] as ShowingMenu).menu) {
                found = index
                break
            } else {
                index++
            }
        }
        // A menu that is not among the showing menus schedules nothing.
        if (found == -1) {
            return
        }
        val next = found + 1
        // For showing menus [A, B], hovering in A targets B, while hovering in B targets null
        // because B is the last menu.
        val nextMenu = if (next < showingMenus.size) {
            (showingMenus[next] as ShowingMenu)
        } else {
            null
        }
        val action = SubmenuHoverAction(this, nextMenu, item, menu, 5)
        // Posted with menu as the token, so onItemHoverExit for the same menu can cancel it before
        // it runs.
        current.hoverHandler.postAtTime(action, menu, android.os.SystemClock.uptimeMillis() + 200)

    }

    /**
     * Kind 17 builds the URI in target with an "fac=" fragment holding the App Check token. Any
     * other kind continues a RecaptchaCall with the token from the task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            17 -> {
                val sharedState = GenericIdpActivity.c
                val builder = (target as Uri).buildUpon()
                // On success the token from the result is appended even when the result also
                // carries an error, which is only logged. On failure the URI is returned
                // unchanged.
                if (task.isSuccessful) {
                 val result = (task.result) as TokenResult
                val error: FirebaseException? = result.error
                    if (error != null) {
                        android.util.Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: " + error.toString())
                    }
                    builder.fragment("fac=" + result.token)

                } else {
                    android.util.Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
                }
                return builder.build()
            }
            else -> {
                val successful = task.isSuccessful
                val recaptchaCall = target as RecaptchaCall
                val nextTask: Task<*>
                // A failed task still continues the call, using the fixed string "NO_RECAPTCHA" as
                // the token. The returned task is the continuation's result.
                if (!successful) {
                    android.util.Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.exception).message + "\n\n Failing open with a fake token.")
                    nextTask = recaptchaCall.callWithToken("NO_RECAPTCHA")
                } else {
                    nextTask = recaptchaCall.callWithToken(task.result as String)
                }
                return nextTask
            }
        }
    }

    /**
     * The distance is exp(rate / (rate − 1) × deceleration) scaled by friction times the physical
     * coefficient. It is signed by the velocity's direction and added to initialValue, so a zero
     * velocity returns initialValue.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val model = target as FlingModel
        val deceleration = model.splineDeceleration(initialVelocity)
        val rate = Deceleration.rate.toDouble()
        val coefficient = (model.friction * model.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                val packageFragment = target as BinaryPackage
                // Reading the binary classes through the delegated property loads the map when
                // needed; only its keys are printed.
                packageFragment.toString() + ": " + (LazyValues.getValue(packageFragment.binaryClasses, BinaryPackage.delegatedProperties[0]) as Map<*, *>).keys
            }
            15 -> {
                "ContentInfoCompat{" + (target as ContentInfo) + "}"
            }
            else -> return super.toString()
        }
    }

    // Pushes balanced pieces onto the prefix stack, merging neighbours shorter than their length bin.
    fun pushByteString(chunk: ByteChunk) {
        if (chunk.isBalanced()) {
            val size = chunk.size()
            val minLengths = ChunkRope.minLengths
            // A miss from binarySearch encodes −(insertion point) − 1, so the conversion yields
            // insertion point − 1: the last bin whose minimum length is below the size. For
            // example, a size between minLengths[4] and minLengths[5] gives depth 4.
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            val binEnd = minLengths[depth + 1]
            val stack = target as Stack<ByteChunk>

            // When the piece on top of the stack is shorter than the end of the new chunk's bin,
            // the two cannot stay separate and are merged.
            if ((!stack.isEmpty()) && stack.peek().size() < binEnd) {
                val binStart = minLengths[depth]
                var tree: ByteChunk = stack.pop()
                // Smaller pieces below the top are folded into it first, with the older piece
                // always on the left, so the byte order is kept.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    tree = ChunkRope(stack.pop(), tree)
                }
                var rope = ChunkRope(tree, chunk)
                // The merged rope keeps absorbing pieces beneath it until the stack top is at
                // least as long as the rope's own bin end.
                while (!stack.isEmpty()) {
                    var ropeDepth = Arrays.binarySearch(minLengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1
                    }
                    val ropeBinEnd = minLengths[ropeDepth + 1]
                    if (stack.peek().size() >= ropeBinEnd) {
                        break
                    }
                    rope = ChunkRope(stack.pop(), rope)
                }
                stack.push(rope)
                return 
            }
            stack.push(chunk)
            return
        }
        // An unbalanced rope is split and its left and right halves are pushed in that order, so
        // the sequence of bytes is preserved.
        if (chunk is ChunkRope) {
            val rope = chunk
           pushByteString( rope.left)
            pushByteString(rope.right)
            return 
        }
        // Any other unbalanced chunk type is rejected with an IllegalArgumentException naming its
        // class.
        val className = chunk.javaClass.toString()
        val message = StringJoins.appendTo(StringBuilder(className.length + 49), "Has a new type of ByteString been created? Found ", className)
        throw java.lang.IllegalArgumentException(message.toString())
    }

    /**
     * If the fragment's device is no longer known, the fragment just pops back. Otherwise the
     * intensity is derived from the chosen enum and the device's info. It is written to the live
     * connection when there is one, and always stored in the device settings and saved.
     */
    override fun setLedIntensity(value: Any?) {
        val item = value as LedIntensityEnum
        UiSignals.emit()
        val instanceCount = ChangeLedFragment.instanceCount
        val fragment = target as ChangeLedFragment
        val entry = fragment.ledViewModel().findDevice(fragment.deviceAddress())
        if (entry == null) {
             Shortcuts.findNavController(fragment).popBackStack()
        } else {
            val intensity = item.intensity(entry.deviceInfo)
            val ledViewModel = fragment.ledViewModel()
            val address = fragment.deviceAddress()
            // The device is looked up again through the same view model before being changed.
            // Nothing is logged, written or saved if this second lookup finds nothing.
            val device = ledViewModel.findDevice(address)
            if (device != null) {
                val deviceManager = ledViewModel.deviceManager
                (deviceManager.logger as AppLogger).log("Set LED: $intensity", LogLevel.debug, "setLedIntensity(bleDevice, Int)", device.deviceInfo)
                val connection = deviceManager.connectionFor(device)
                if (connection != null) {
                    connection.writeLedIntensity(intensity)
                }

                device.settings.ledIntensity = intensity
                deviceManager.saveDevice(device)
                UiSignals.emit()
            }
            // The fragment closes after a change only when closeAfterChange is set.
            if (fragment.closeAfterChange) {
                Shortcuts.findNavController( fragment).popBackStack()
            }
        }

    }

    companion object {
        /**
         * Wraps a platform CollectionInfo as kind 21. The arguments are reordered to match obtain,
         * which takes hierarchical before selectionMode.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): DispatchAdapter {
            return DispatchAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 21)
        }
    }

}
