/*
 * One class fills several unrelated roles, and the constructor used picks the role. That
 * constructor stores kind and fills the two untyped slots mLock and mReleaseExecutor plus the flag
 * expectingMore, each with a role-specific meaning. Each method then casts those slots to the
 * types its role expects, so calling a method on an instance built for a different role fails the
 * cast. The image-reader role locks on mReleaseExecutor and treats mLock as the reader. The
 * transport-listener role requires transportShutdown before transportTerminated. The companion
 * holds stateless helpers for committing pending transaction nodes, filtering sorted documents,
 * and narrowing and matching dynamic ranges.
 */
package app.capture

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.camera.video.c0_2
import androidx.camera.video.VideoOutput
import app.back.BackEventHandler
import app.back.OnBackCollector
import app.channels.Channels
import app.checks.Preconditions
import app.collection.LongMap
import app.collection.MutableScatterMap
import app.collection.ScatterMapDefaults
import app.common.Checks
import app.common.SequentialExecutor
import app.core.ImageAvailableListener
import app.core.ImageProxySource
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineJob
import app.coroutines.channels.BufferOverflow
import app.coroutines.channels.CancellableChannel
import app.coroutines.scope.CoroutineScope
import app.descriptors.CallableDescriptor
import app.descriptors.TypeParameterDescriptor
import app.firestore.collection.SortedDocumentMap
import app.firestore.collection.SortedDocumentSet
import app.firestore.local.DocumentsReader
import app.firestore.query.Query
import app.fonts.Fonts
import app.functions.NoArgFunction
import app.functions.TwoArgFunction
import app.futures.FutureCallback
import app.grpc.Status
import app.handler.HandlerProvider
import app.input.PointerIds
import app.input.PointerInputChange
import app.iteration.WrappedIterator
import app.logging.Logger
import app.pointer.PointerEvent
import app.quirks.DeviceQuirks
import app.resolve.DescriptorEquivalence
import app.resolve.callbacks.EquivalenceCallback
import app.runtime.MutableVector
import app.selection.SelectableInfo
import app.support2.ClientTransport
import app.support2.ConnectionManager
import app.support2.InUseRunnable
import app.support2.ShutdownRunnable
import app.support2.TerminatedRunnable
import app.support2.TransportListener
import app.theme.TextUnits
import app.transaction.NodeRecord
import app.transaction.TransactionNode
import app.transaction.Transactions
import app.types.TypeConstructor
import app.types.checker.TypeConstructorEquality
import app.ui.components2.TextStyleProvider
import app.ui.style.FontSpec
import app.ui.style.TextColors
import text.style.TextStyle
import app.util.AvailableListenerWrapper
import app.util.CameraCharacteristicsWrapper
import app.util.CameraConstraints
import app.util.ConstraintLookup
import util.DynamicRange
import util.ImageProxy
import util.ImageProxyImpl
import com.google.firebase.firestore.model.b_2
import com.google.firebase.firestore.model.k_2
import kotlin.collections.A_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

class ImageReaderProxy : TransportListener, TextStyleProvider, FutureCallback, TypeConstructorEquality,
    ImageProxySource {
    /**
     * Set by every constructor. Only toString reads it, treating 11 as a selection layout and
     * deferring to the default for every other value.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the role's primary object, such as an ImageReader, a transport, a channel, text colors
     * or a scatter map of pending nodes. Despite its name, it is the lock only in
     * setScheduledFuture.
     */
    @JvmField
    var mLock: Any? = null

    /**
     * Holds the role's second object. In the image-reader role it is a plain Object used as the
     * monitor for every reader call.
     */
    @JvmField
    var mReleaseExecutor: Any? = null

    /**
     * Meaning depends on the role: listener cleared, shutdown seen, primary color chosen, ten-bit
     * support found, JPEG metadata quirk present, or start handle.
     */
    @JvmField
    var expectingMore: Boolean = false

    /**
     * General constructor: the caller supplies kind, both slots and the flag as is. For kind 11,
     * mReleaseExecutor must be a SelectableInfo, because getCrossedState and toString cast it.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        expectingMore = flag
        mLock = first
        mReleaseExecutor = second
    }

    /**
     * Requires the colors-and-weight layout, with mLock as TextColors and mReleaseExecutor as
     * FontSpec. The replace group opened here is closed before returning, so the composer's group
     * nesting stays balanced.
     */
    override fun resolveTextStyle(composer: androidx.compose.runtime.Composer): TextStyle {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.startReplaceGroup(2019395881)
        val fontSize = TextUnits.defaultSize
        val fontWeight = (mReleaseExecutor as FontSpec).weight
        val fontFamily = Fonts.defaultFamily
        val primary = expectingMore
        val colors = mLock as TextColors
        val color = A_2.c(composerImpl, if (primary) colors.primary else colors.secondary)
        val style = TextStyle(color, fontSize, fontWeight, fontFamily, null, 0L, 3, 0L, 16744408)
        composerImpl.endReplaceGroup()
        return style
    }

    /**
     * Runs under the reader's monitor so that it cannot interleave with close or listener changes.
     * A RuntimeException whose message is exactly "ImageReaderContext is not initialized" becomes
     * a null result, and every other exception propagates.
     */
    override fun acquireLatestImage(): ImageProxy? {
        synchronized(mReleaseExecutor!!) {
            val image: Image? = try {
                (mLock as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return ImageProxyImpl(image)
            }
        }
        return null
    }

    /**
     * Identical constructors are equal at once. Otherwise, equality is decided only when both
     * declarations are type parameters. In that case the shared DescriptorEquivalence compares
     * them using a callback built from the two slot descriptors and the flag. Any other pair, such
     * as two distinct class constructors, is unequal.
     */
    override fun areEqual(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val equal: Boolean
        if (c1 == c2) {
            equal = true
        } else {
            val first = c1.declarationDescriptor()
            val second = c2.declarationDescriptor()
            if (first is TypeParameterDescriptor && second is TypeParameterDescriptor) {
                val equivalence = DescriptorEquivalence.shared
                val callback = EquivalenceCallback(
                    11,
                    mLock as CallableDescriptor,
                    mReleaseExecutor as CallableDescriptor
                )
                equal = equivalence.areTypeParametersEquivalent(first, second, expectingMore, callback)
            } else {
                equal = false
            }
        }
        return equal
    }

    override fun close() {
        synchronized(mReleaseExecutor!!) { (mLock as ImageReader).close() }
    }

    override fun getImageFormat(): Int {
        synchronized(mReleaseExecutor!!) { return (mLock as ImageReader).imageFormat }
    }

    /**
     * The flag is set to true under the same monitor that setOnImageAvailableListener uses to
     * reset it, so the flag and the registered listener change together.
     */
    override fun clearImageListener() {
        synchronized(mReleaseExecutor!!) {
            this.expectingMore = true
            (mLock as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    override fun getHeight(): Int {
        synchronized(mReleaseExecutor!!) { return (mLock as ImageReader).height }
    }

    override fun getWidth(): Int {
        synchronized(mReleaseExecutor!!) { return (mLock as ImageReader).width }
    }

    /**
     * Looks for the first change whose id matches pointerId. If none matches, or the match is not
     * pressed, the result is false.
     */
    fun isPressed(pointerId: Long): Boolean {
        val changes = (mReleaseExecutor as PointerEvent).changes as ArrayList<*>
        val change = changes.find { PointerIds.areEqual((it as PointerInputChange).id, pointerId) } as PointerInputChange?
        return change?.pressed ?: false
    }

    /**
     * Starts from every document the reader returns for the query after offset, then inserts each
     * document of the given set keyed by its a field. The loop ends when the wrapped iterator's
     * inner iterator is exhausted.
     */
    fun insertDocuments(documents: SortedDocumentSet, query: Query, offset: b_2): SortedDocumentMap {
        var result = (mLock as DocumentsReader).getAll(query, offset, null)
        val iterator = documents.iterator()
        while (true) {
            val wrapped = iterator as WrappedIterator
            if (!wrapped.inner.hasNext()) {
                return result
            }
            val document = wrapped.next() as k_2
            result = result.insert(document.a, document)
        }
    }

    /**
     * Closes the back-event channel with a cancellation cause first, then cancels the collector
     * job launched by the kind-7 constructor.
     */
    fun cancelOnBack() {
        val cancel = CancellationException("onBack cancelled")
        (mLock as CancellableChannel).closeOrCancel(true, cancel)
        (mReleaseExecutor as CoroutineJob).cancel(null)
    }

    /**
     * The flag goes back to false when a listener is attached. The reader delivers callbacks on
     * the main handler, and the wrapper receives this instance along with the caller's executor.
     */
    override fun setOnImageAvailableListener(listener: ImageAvailableListener, executor: Executor) {
        synchronized(mReleaseExecutor!!) {
            this.expectingMore = false
            val wrapper = AvailableListenerWrapper(this, executor, listener)
            (mLock as ImageReader).setOnImageAvailableListener(wrapper, HandlerProvider.mainHandler())
        }
    }

    override fun getSurface(): Surface {
        synchronized(mReleaseExecutor!!) { return (mLock as ImageReader).surface }
    }

    /**
     * A CancellationException means the update was cancelled and is not logged. Any other failure
     * is logged as an error.
     */
    override fun onFailure(th: Throwable) {
        if (th !is CancellationException) {
            Logger.error("VideoCapture", "Surface update completed with unexpected exception", th)
        }
    }

    /**
     * Acts only if this instance's surface update is still the one stored on the video capture, so
     * completions of replaced updates are ignored. An INACTIVE source is left alone. For example,
     * a current state of ACTIVE_NON_STREAMING with the flag true becomes ACTIVE_STREAMING and
     * notifies the output. A state that is already the target sends no notification.
     */
    override fun onSuccess(result: Any?) {
        val videoCapture = mReleaseExecutor as c0_2
        val surfaceUpdate = videoCapture.s
        if (mLock === surfaceUpdate) {
            val currentState = videoCapture.u
            if (currentState != VideoOutput.SourceState.INACTIVE) {
                val newState = if (expectingMore) VideoOutput.SourceState.ACTIVE_STREAMING else VideoOutput.SourceState.ACTIVE_NON_STREAMING
                if (newState != currentState) {
                    videoCapture.u = newState
                    videoCapture.J().onSourceStateChanged(newState)
                }
            }
        }
    }

    /**
     * Compares offsets: start < end gives 2, start > end gives 1, and equal gives 3. For example,
     * start 5 and end 2 gives 1, which toString prints as CROSSED.
     */
    fun getCrossedState(): Int {
        val info = mReleaseExecutor as SelectableInfo
        val start = info.startOffset
        val end = info.endOffset
        return if (start < end) 2 else if (start > end) 1 else 3
    }

    /**
     * Stores the future only while the flag is false. Once the flag is set, later futures are
     * dropped. Both the check and the store happen under mLock.
     */
    fun setScheduledFuture(scheduledFuture: ScheduledFuture<*>) {
        synchronized(mLock!!) {
            if (!expectingMore) {
                mReleaseExecutor = scheduledFuture
            }
        }
    }

    /**
     * The in-use change is posted to the manager's synchronization context rather than applied on
     * the calling thread.
     */
    override fun transportInUse(inUse: Boolean) {
        val transport = mLock as ClientTransport
        val manager = mReleaseExecutor as ConnectionManager
        val update = InUseRunnable(manager, transport, inUse)
        manager.syncContext.execute(update)
    }

    /**
     * Sets the flag before posting the shutdown task, because transportTerminated checks the flag
     * as its precondition.
     */
    override fun transportShutdown(status: Status) {
        val manager = mReleaseExecutor as ConnectionManager
        manager.logger.log(2, "{0} SHUTDOWN with {1}", (mLock as ClientTransport).logId(), ConnectionManager.describe(status))
        expectingMore = true
        val task = ShutdownRunnable(15, this, status)
        manager.syncContext.execute(task)
    }

    override fun toString(): String {
        return when (kind) {
            11 -> {
                val builder = StringBuilder("SingleSelectionLayout(isStartHandle=").append(expectingMore)
                    .append(", crossed=")
                val crossed = when (getCrossedState()) {
                    1 -> "CROSSED"
                    2 -> "NOT_CROSSED"
                    3 -> "COLLAPSED"
                    else -> "null"
                }
                builder.append(crossed).append(", info=\n\t").append(mReleaseExecutor as SelectableInfo).append(')')
                    .toString()
            }
            else -> super.toString()
        }
    }

    override fun getMaxImages(): Int {
        synchronized(mReleaseExecutor!!) { return (mLock as ImageReader).maxImages }
    }

    /**
     * Fails with an IllegalStateException-style check unless transportShutdown ran first. Next, it
     * removes the transport from the registry by id and posts an in-use false update, then posts
     * the terminated task only when there are no listeners.
     */
    override fun transportTerminated() {
        Checks.checkState("transportShutdown() must be called before transportTerminated().", expectingMore)
        val manager = mReleaseExecutor as ConnectionManager
        val logger = manager.logger
        val args = arrayOfNulls<Any>(1)
        val transport = mLock as ClientTransport
        args[0] = transport.logId()
        logger.log(2, "{0} Terminated", *args)
        manager.registry.transports.remove(transport.logId().id)
        val inUseUpdate = InUseRunnable(manager, transport, false)
        val executor = manager.syncContext
        executor.execute(inUseUpdate)
        val iterator = manager.listeners.iterator()
        if (!iterator.hasNext()) {
            executor.execute(TerminatedRunnable(this, 1))
            return
        }
        // Any registered listener is rejected: a null one terminates the transport, any other fails the cast.
        if (iterator.next() == null) {
            transport.terminate()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Works the same way as acquireLatestImage, but takes the next queued image instead of
     * skipping to the newest one.
     */
    override fun acquireNextImage(): ImageProxy? {
        synchronized(mReleaseExecutor!!) {
            val image: Image? = try {
                (mLock as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return ImageProxyImpl(image)
            }
        }
        return null
    }

    /**
     * The flag starts true, so resolveTextStyle picks the primary color.
     */
    constructor(colors: TextColors, fontWeight: FontSpec) {
        kind = 5
        mLock = colors
        mReleaseExecutor = fontWeight
        expectingMore = true
    }

    constructor(pointers: LongMap, event: PointerEvent) {
        kind = 8
        mLock = pointers
        mReleaseExecutor = event
    }

    /**
     * Kind 2 allocates the pending-node map and a vector of deferred actions with initial capacity
     * 16, which the companion's runPendingActions and commitPending consume. Other kinds leave
     * both slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                ScatterMapDefaults.emptyGroup
                mLock = MutableScatterMap()
                mReleaseExecutor = MutableVector(arrayOfNulls<NoArgFunction>(16))
            }
            else -> {
            }
        }
    }

    /**
     * A fresh Object serves as the monitor for all reader calls. The flag starts true because no
     * listener is registered yet.
     */
    constructor(imageReader: ImageReader) {
        kind = 12
        mReleaseExecutor = Any()
        expectingMore = true
        mLock = imageReader
    }

    /**
     * The executor is wrapped only when LowMemoryQuirk is present. The quirk list is kept in
     * mReleaseExecutor, and the flag records whether IncorrectJpegMetadataQuirk is in it.
     */
    constructor(executor: Executor) {
        kind = 0
        val quirks = DeviceQuirks.all
        if (DeviceQuirks.all.get(LowMemoryQuirk::class.java) != null) {
            mLock = SequentialExecutor(executor)
        } else {
            mLock = executor
        }
        mReleaseExecutor = quirks
        expectingMore = quirks.contains(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * Constraints are derived from the same characteristics. A device that reports no capabilities
     * array leaves the flag false.
     */
    constructor(characteristics: CameraCharacteristicsWrapper) {
        kind = 10
        mLock = characteristics
        mReleaseExecutor = CameraConstraints.fromCharacteristics(characteristics)
        val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var supported = false
        if (capabilities != null) {
            for (capability in capabilities) {
                // 18: ten-bit dynamic range capability
                if (capability == 18) {
                    supported = true
                    break
                }
            }
        }
        expectingMore = supported
    }

    /**
     * The collector is launched immediately with this instance, so the channel must already be in
     * mLock before launch.
     */
    constructor(scope: CoroutineScope, flag: Boolean, onBack: TwoArgFunction, handler: BackEventHandler) {
        kind = 7
        expectingMore = flag
        mLock = Channels.create(-2, 4, BufferOverflow.SUSPEND)
        mReleaseExecutor = CoroutineBuilders.launch(scope, null, null, OnBackCollector(handler, onBack, this, null), 3)
    }

    /**
     * The flag stays false until transportShutdown.
     */
    constructor(manager: ConnectionManager, transport: ClientTransport) {
        kind = 3
        mReleaseExecutor = manager
        expectingMore = false
        mLock = transport
    }

    constructor(videoCapture: c0_2, surfaceUpdate: androidx.concurrent.futures.m_2, flag: Boolean) {
        kind = 6
        mReleaseExecutor = videoCapture
        mLock = surfaceUpdate
        expectingMore = flag
    }

    /**
     * Only mLock is set, so the flag is false and mReleaseExecutor is null.
     */
    constructor(value: Any?) {
        kind = 4
        mLock = value
    }

    companion object {
        /**
         * Clears the pending map and the flag, then invokes each queued action in insertion order
         * from index 0, and finally empties the vector. Size and backing array are read once
         * before the loop.
         */
        @JvmStatic
        fun runPendingActions(proxy: ImageReaderProxy) {
            (proxy.mLock as MutableScatterMap).clear()
            var index = 0
            proxy.expectingMore = false
            val pending = proxy.mReleaseExecutor as MutableVector
            val size = pending.size
            if (size > 0) {
                val content = pending.content
                do {
                    (content[index] as NoArgFunction).invoke()
                } while (++index < size)
            }
            pending.clear()
        }

        @JvmStatic
        fun commitPending(proxy: ImageReaderProxy) {
            // Walks the map's metadata words, eight control bytes per group, and only reads keys
            // whose control byte is below 128. Each key's node takes the record its transaction
            // scope holds for it. A node with no such record stops the commit with an error.
            val pending = proxy.mLock as MutableScatterMap
            val keys = pending.keys
            val metadata = pending.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // Skip groups whose eight slots are all empty or deleted.
                    if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                        // Gives 8 slots for every group before the last, and 7 for the group at
                        // lastIndex. For example, with lastIndex 2, groups 0 and 1 scan 8 slots,
                        // and group 2 scans 7 and then ends the walk.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((0xffL and group) < 128L) {
                                val node = keys[(groupIndex shl 3) + slot] as TransactionNode
                                val updated =
                                    (Transactions.scopeOf(node).updates as MutableScatterMap).get(node) as NodeRecord?
                                if (updated == null) {
                                    A_2.u("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.record = updated
                            }
                            group = group shr 8
                        }
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
            // Clearing happens only after every node has been committed. A failure above leaves
            // the map, flag and vector untouched.
            pending.clear()
            proxy.expectingMore = false
            (proxy.mReleaseExecutor as MutableVector).clear()
        }

        @JvmStatic
        fun filterDocuments(query: Query, documents: SortedDocumentMap): SortedDocumentSet {
            var result = SortedDocumentSet(Collections.emptyList<Any>(), query.comparator())
            val iterator = documents.iterator()
            while (iterator.hasNext()) {
                val document = (iterator.next() as Map.Entry<*, *>).value as k_2
                if (query.matches(document)) {
                    result = result.insert(document)
                }
            }
            return result
        }

        @JvmStatic
        fun isCompatibleRange(dynamicRange: DynamicRange, fullySpecifiedRange: DynamicRange): Boolean {
            Preconditions.checkArgument(
                "Fully specified range is not actually fully specified.",
                fullySpecifiedRange.isFullySpecified()
            )
            val encoding = dynamicRange.encoding
            val fullySpecifiedEncoding = fullySpecifiedRange.encoding
            if (encoding == 2 && fullySpecifiedEncoding == 1) {
                return false
            }
            if (encoding != 2 && encoding != 0 && encoding != fullySpecifiedEncoding) {
                return false
            }
            val bitDepth = dynamicRange.bitDepth
            return bitDepth == 0 || bitDepth == fullySpecifiedRange.bitDepth
        }

        @JvmStatic
        fun isCandidateWithinConstraints(
            dynamicRange: DynamicRange,
            candidateRange: DynamicRange,
            validDynamicRanges: HashSet<DynamicRange>
        ): Boolean {
            if (!validDynamicRanges.contains(candidateRange)) {
                Logger.debug(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  $dynamicRange\nCandidate dynamic range:\n  $candidateRange"
                )
                return false
            }
            return isCompatibleRange(dynamicRange, candidateRange)
        }

        @JvmStatic
        fun resolveCandidateRange(
            dynamicRange: DynamicRange,
            fullySpecifiedCandidateRanges: LinkedHashSet<DynamicRange>,
            validFullySpecifiedDynamicRanges: HashSet<DynamicRange>
        ): DynamicRange? {
            if (dynamicRange.encoding == 1) {
                return null
            }
            for (candidate in fullySpecifiedCandidateRanges) {
                Preconditions.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.")
                Preconditions.checkArgument(
                    "Fully specified DynamicRange must have fully defined encoding.",
                    candidate.isFullySpecified()
                )
                if (candidate.encoding != 1 &&
                    isCandidateWithinConstraints(
                        dynamicRange,
                        candidate,
                        validFullySpecifiedDynamicRanges
                    )
                ) {
                    return candidate
                }
            }
            return null
        }

        @JvmStatic
        fun applyConstraints(dynamicRanges: HashSet<DynamicRange>, dynamicRange: DynamicRange, constraints: CameraConstraints) {
            Preconditions.checkArgument("Cannot update already-empty constraints.", !dynamicRanges.isEmpty())
            val constraintLookup = constraints.lookup
            val lookupMap = constraintLookup as ConstraintLookup
            val newConstraints = lookupMap.constraintsFor(dynamicRange)
            if (newConstraints.isNotEmpty()) {
                val originalDynamicRanges = HashSet(dynamicRanges)
                dynamicRanges.retainAll(newConstraints)
                if (dynamicRanges.isEmpty()) {
                    throw IllegalArgumentException(
                        "Constraints of dynamic range cannot be combined with existing constraints." +
                            "\nDynamic range:\n  " + dynamicRange +
                            "\nConstraints:\n  " + TextUtils.join(
                            "\n  ",
                            newConstraints
                        ) +
                            "\nExisting constraints:\n  " + TextUtils.join(
                            "\n  ",
                            originalDynamicRanges
                        )
                    )
                }
            }
        }
    }
}
