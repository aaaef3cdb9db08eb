/*
 * Holds a numeric kind plus three untyped slots whose meaning depends on which constructor filled
 * them, so one class serves many unrelated jobs. These include reflective calls of optional
 * methods on an SSL socket, a blocking GET request, a per-thread value store, a layout-node cursor
 * with a stack, a pointer hit-path table, draw-parameter access, a transport-context builder, a
 * data-binding flow collector, a request-body converter, gRPC call event forwarding and future
 * callbacks. Methods cast the slots to the types their constructor stored, so calling a method on
 * an instance built by a different constructor throws ClassCastException or reads unrelated data.
 * Only onFailure and onSuccess branch on kind; everywhere else the caller must pair constructors
 * and methods. Some methods share state across calls, such as down, up and reset on the node
 * stack, or bindLifecycleOwner, attachLifecycle and clearJob on the running collection job.
 */
package app.support2

import android.content.ClipDescription
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.Choreographer
import arrays.ArrayFills
import async.ListenableFuture
import base.PointerEventBatch
import binding.ChoreographerCallback
import binding.CollectFlowBlock
import binding.DataBinding
import binding.ObservableReference
import binding.WeakListener
import camera.CameraInfoInternal
import camera.CaptureCallback
import cameracore.RequestCancelledException
import checks.Preconditions
import collection.LongObjectMap
import collection.LongSets
import collection.ObjectList
import collection.ReadableLongObjectMap
import collection.ScatterMaps
import collectionutils.EmptyArrays
import converters.StringSerializer
import coordinates.LayoutCoordinates
import coroutines.Builders
import coroutines.CoroutineJob
import database.OpenCallback
import delivery.TransportContext
import drawscope.CanvasDrawScope
import app.flow.Flow
import frames.FrameListener
import futures.FutureCallback
import futures.FutureChains
import graphics.DrawCanvas
import helpers.HttpResponse
import helpers.InsightBuilder
import hittest.NodeParent
import inputcontent.InputContentImpl
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import layer.GraphicsLayer
import layout.LayoutNode
import locating.LocationCache
import modifier.ModifierNode
import okhttp3.MediaType
import okhttp3.RequestBody
import platform.HostView
import pointerinput.HitNode
import priority.Priority
import retrofit2.Converter
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.Deadline
import io.grpc.MethodDescriptor
import io.grpc.Status
import scheduling.Scheduler
import scheduling.TimeoutRunnable
import scheduling.TimeoutTask
import serialization.StringFormat
import serializers.SerializationStrategy
import snapshots.ThreadMap
import snapshots.ThreadMapDefaults
import textinput.KeyboardActions
import tracing.TaskTracer
import transform.DrawTransform
import transport.MessageProducer
import app.density.Density
import unit.LayoutDirection
import vector.MutableVector
import workers.ThreadCheck

/**
 * Each constructor fixes kind and decides what primary, secondary and tertiary hold. The fields
 * are plain mutable slots, so the type a method casts a slot to must match the constructor that
 * built the instance. Only onFailure and onSuccess read kind, to tell case 5 apart from all other
 * kinds.
 */
@Suppress("UNCHECKED_CAST")
class ReusableHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?
) :
    CallStreamListener,
    FutureCallback<Any?>,
    InputContentImpl,
    ObservableReference<Flow?>,
    Converter<Any?, Any?>
{
    // the marker only selects this overload
    constructor(marker: Byte, kind: Int) : this(kind, null, null, null)

    // the flag only selects this overload
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int, flag: Boolean) :
        this(kind, primary, secondary, tertiary)

    /**
     * Kind 18 keeps the host view in primary and leaves the other slots null.
     */
    constructor(hostView: HostView?) : this(18, hostView, null, null)

    /**
     * Kind 19 sets up a GET request for execute: primary is the base URL, secondary the query
     * parameters, and tertiary a fresh empty header map that execute sends as request properties.
     */
    constructor(url: String?, queryParams: HashMap<*, *>?) :
        this(19, url, queryParams, HashMap<String, String>())

    /**
     * Kind 10 backs updateTable and dispatchChanges. Primary is the layout coordinates passed to
     * buildCache, secondary is the root NodeParent of the hit tree, and tertiary is the pointer-id
     * table built below.
     */
    constructor(coordinates: LayoutCoordinates?) : this(10, coordinates, NodeParent(20), null) {
        // The metadata, keys and values start as the shared empty arrays; initializeStorage then
        // allocates storage for the capacity that ScatterMaps.unloadedCapacity derives from 10.
        val map = LongObjectMap()
        map.metadata = ScatterMaps.EMPTY_GROUP
        map.keys = LongSets.EMPTY_LONG_ARRAY
        map.values = EmptyArrays.OBJECTS
        map.initializeStorage(ScatterMaps.unloadedCapacity(10))
        tertiary = map
    }

    /**
     * Kind 6 is the per-thread value store. Primary is an atomic reference to a ThreadMap that
     * starts at ThreadMapDefaults.EMPTY, secondary is a lock object used by setThreadLocalValue,
     * and tertiary holds the value for the thread id compared in both accessors.
     */
    constructor() : this(6, AtomicReference(ThreadMapDefaults.EMPTY), Any(), null)

    /**
     * Kind 16 is the data-binding reference. Primary will hold a weak reference to the lifecycle
     * owner, secondary the running collection job, and tertiary the WeakListener.
     */
    constructor(binding: DataBinding?, localFieldId: Int, referenceQueue: ReferenceQueue<*>) :
        this(16, null, null, null) {
        // The listener is created in the body because it needs this, which cannot appear in the
        // this(...) delegation arguments.
        tertiary = WeakListener(binding, localFieldId, this, referenceQueue)
    }

    /**
     * Kind 3 keeps a CanvasDrawScope in tertiary, and every draw-parameter getter and setter goes
     * through its drawParams; secondary later holds the graphics layer.
     */
    constructor(drawScope: CanvasDrawScope?) : this(3, null, null, drawScope) {
        // DrawTransform is built here rather than in the delegation call because it takes this.
        primary = DrawTransform(this, 4)
    }

    /**
     * Kind 9 holds the context, the location manager and a LocationCache created with 2.
     */
    constructor(context: Context?, locationManager: LocationManager?) :
        this(9, context, locationManager, LocationCache(2))

    /**
     * Kind 14 is a cursor over a LayoutNode tree. Primary is the root, secondary is the stack used
     * by down and up, and tertiary is the current node, which starts at the root.
     */
    constructor(root: LayoutNode?) : this(14, root, ArrayList<Any?>(), root)

    /**
     * Kind 23 takes the Choreographer of the constructing thread, so it must be built on a thread
     * that has a Looper; tertiary then becomes a ChoreographerCallback pointing back at this.
     */
    constructor(frameListener: FrameListener?) : this(23, frameListener, Choreographer.getInstance(), null) {
        tertiary = ChoreographerCallback(this, 1)
    }

    /**
     * Kind 7 stores the database context, name and open callback unchanged.
     */
    constructor(context: Context, name: String?, callback: OpenCallback) : this(7, context, name, callback)

    /**
     * Kind 0 forwards gRPC events. The listener goes in primary and the ClientCall in tertiary,
     * where runClientCall, startCall, sendHeaders, sendMessage and dispatchCall read it.
     */
    constructor(clientCall: ClientCall?, listener: ClientCall.Listener?) : this(0, listener, null, clientCall)

    /**
     * Kind 2 stores the progress in primary, the status in secondary and the metadata in tertiary,
     * which is not the argument order.
     */
    constructor(status: Status?, progress: RpcProgress?, metadata: Metadata?) :
        this(2, progress, status, metadata)

    /**
     * Kind 17 starts a 2000 ms timeout during construction. Secondary is a flag that starts false,
     * tertiary is the task, and primary receives the future returned by the task scheduler's
     * executor; the TimeoutRunnable holds this.
     */
    constructor(task: TimeoutTask) : this(17, null, AtomicBoolean(false), task) {
        primary = (task.scheduler as Scheduler).executor
            .schedule(TimeoutRunnable(this, 0), 2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Kind 15 is a table of size rows kept as three parallel arrays, all null until setRow fills
     * an index: the strings go in primary, the starts arrays in secondary and the ends arrays in
     * tertiary.
     */
    constructor(size: Int) : this(
        15,
        arrayOfNulls<Array<String>>(size),
        arrayOfNulls<IntArray>(size),
        arrayOfNulls<IntArray>(size)
    )

    /**
     * Reads from the same drawParams object that setLayoutDirection writes.
     */
    fun getLayoutDirection(): LayoutDirection {
        return (tertiary as CanvasDrawScope).drawParams.layoutDirection
    }

    /**
     * Looks up the method named by secondary, with parameter types from tertiary, on cls or its
     * nearest public superclass. It returns null when primary, the required return type, is set
     * and cannot hold the method's return type; a null primary accepts any return type. Example:
     * primary String and a method returning Object gives null.
     */
    fun getMethod(cls: Class<*>?): Method? {
        var method = findPublicMethod(cls, secondary as String?, tertiary as Array<Class<*>>?)
        if (method != null) {
            val returnType = primary as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                method = null
            }
        }
        return method
    }

    fun getSize(): Long {
        return (tertiary as CanvasDrawScope).drawParams.size
    }

    /**
     * Required call. A missing method throws AssertionError, an IllegalAccessException becomes the
     * cause of an AssertionError, and an InvocationTargetException from the method itself passes
     * to the caller unchanged.
     */
    fun invoke(socket: SSLSocket, vararg args: Any?): Any? {
        val method = getMethod(socket.javaClass)
            ?: throw AssertionError("Method " + (secondary as String?) + " not supported for object " + socket)
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: " + method)
            error.initCause(e)
            throw error
        }
    }

    /**
     * Best-effort call whose result is discarded. A missing or inaccessible method makes it return
     * without doing anything. An exception thrown by the method is rethrown as is when unchecked,
     * or wrapped in an AssertionError otherwise.
     */
    fun invokeOptional(socket: SSLSocket, vararg args: Any?) {
        // The outer try encloses the method.invoke inside the inner try, because the inner catch
        // handles only IllegalAccessException.
        try {
            val method = getMethod(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (e: IllegalAccessException) {
                    // an inaccessible optional method is skipped
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Works like invoke but never lets a checked exception out. A method failure surfaces as its
     * underlying RuntimeException, or as an AssertionError for any other cause; on success the
     * method's result is returned.
     */
    fun invokeWithoutCheckedException(socket: SSLSocket, vararg args: Any?): Any? {
        try {
            return invoke(socket, *args)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    /**
     * Kind 14: tells the root's owner that a batch of changes has ended, and does nothing while
     * the root has no owner.
     */
    fun onEndChanges() {
        val owner = (primary as LayoutNode).owner
        if (owner != null) {
            owner.onEndApplyChanges()
        }
    }

    /**
     * Kind 6: the thread whose id equals b_2.a writes straight to tertiary without taking the
     * lock, while every other thread updates the map under the secondary lock.
     */
    fun setThreadLocalValue(value: Any?) {
        val id = Thread.currentThread().id
        if (id == androidx.compose.runtime.b_2.a) {
            tertiary = value // the main thread's value is kept outside the map
        } else {
            // Update or put the entry in the map.
            synchronized(secondary!!) {
                // Under the lock, an id already present has its slot overwritten in place. A new
                // id stores the map returned by newWith in the reference. getThreadLocalValue
                // reads that reference without this lock.
                val map = (primary as AtomicReference<ThreadMap>).get()
                val index = map.find(id)
                if (index >= 0) {
                    map.values[index] = value
                } else {
                    (primary as AtomicReference<ThreadMap>).set(map.newWith(id, value))
                }
            }
        }
    }

    /**
     * Builder setter. A null name is refused at once with a NullPointerException, instead of being
     * left for build to report.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    fun setCanvas(canvas: DrawCanvas?) {
        (tertiary as CanvasDrawScope).drawParams.canvas = canvas
    }

    fun setDensity(density: Density?) {
        (tertiary as CanvasDrawScope).drawParams.density = density
    }

    /**
     * Kind 3 keeps the graphics layer in secondary, apart from the draw parameters in tertiary.
     */
    fun setGraphicsLayer(layer: GraphicsLayer?) {
        secondary = layer
    }

    /**
     * Kind 15: writes one row into all three arrays. The arrays share one size, so an out-of-range
     * index fails on the first write and leaves every array unchanged.
     */
    fun setRow(index: Int, strings: Array<String>?, starts: IntArray?, ends: IntArray?) {
        (primary as Array<Array<String>?>)[index] = strings
        (secondary as Array<IntArray?>)[index] = starts
        (tertiary as Array<IntArray?>)[index] = ends
    }

    fun setLayoutDirection(layoutDirection: LayoutDirection?) {
        (tertiary as CanvasDrawScope).drawParams.layoutDirection = layoutDirection
    }

    fun setSize(size: Long) {
        (tertiary as CanvasDrawScope).drawParams.size = size
    }

    /**
     * Kind 14: returns the cursor to the node saved by the matching down call. Example: from the
     * root, down(a) then down(b) leaves the stack as [root, a]; up makes a current again and
     * leaves [root].
     */
    fun up() {
        val stack = secondary as ArrayList<Any?>
        // On an empty stack the current node stays unchanged and the call ends in a
        // NullPointerException.
        if (stack.isEmpty()) {
            androidx.compose.runtime.d_2.W("empty stack")
            throw NullPointerException()
        }
        tertiary = stack.removeAt(stack.size - 1)
    }

    /**
     * In the InputContentImpl role, primary is the content URI, secondary the ClipDescription and
     * tertiary the fallback URI.
     */
    override fun getUri(): Uri? = primary as Uri?

    override fun requestPermission() {}

    override fun getFallbackUri(): Uri? = tertiary as Uri?

    override fun convert(value: Any?): Any? {
        // Converter role: the value is encoded to a string with the serializer's StringFormat and
        // the given strategy, then wrapped in a request body with primary as its content type. An
        // encoding failure propagates out of convert.
        val serializer = tertiary as StringSerializer
        val contentType = primary as MediaType
        val strategy = secondary as SerializationStrategy
        val body = RequestBody.create(contentType, (serializer.format as StringFormat).encodeToString(strategy, value))
        return body
    }

    /**
     * Kind 16: binding the same owner again returns early and leaves the running job alone.
     * Otherwise the old job is cancelled. A null owner just drops the weak reference. A live owner
     * is stored weakly, and when the listener's target flow is set, a new collection is launched
     * in the scope from x0_2.h.
     */
    override fun bindLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        // The comparison uses identity, and a collected owner reads as null. Binding null after
        // the owner has been garbage collected, or before any owner was bound, therefore also
        // returns early.
        val ownerRef = primary as WeakReference<*>?
        if ((if (ownerRef != null) ownerRef.get() as androidx.lifecycle.LifecycleOwner? else null) === lifecycleOwner) {
            return
        }
        (secondary as CoroutineJob?)?.cancel(null)
        if (lifecycleOwner == null) {
            // With primary null, later attachLifecycle calls start nothing until another owner is
            // bound.
            primary = null
            return
        }
        // The owner is held weakly, so this holder does not keep it reachable.
        primary = WeakReference(lifecycleOwner)
        val flow = (tertiary as WeakListener).target as Flow?
        if (flow != null) {
            (secondary as CoroutineJob?)?.cancel(null)
            // The job is kept in secondary so the next bind, attachLifecycle or clearJob can
            // cancel it.
            secondary = Builders.launch(
                androidx.lifecycle.x0_2.h(lifecycleOwner),
                null,
                null,
                CollectFlowBlock(lifecycleOwner, flow, this, null),
                3
            )
        }
    }

    /**
     * Kind 0: runs dispatchCall inside a tracing task. On any throwable, TaskTracer.impl is
     * touched; a failure from that touch is added as suppressed, and the original throwable is
     * rethrown. On success, impl is touched after the dispatch.
     */
    override fun runClientCall(status: Status, progress: RpcProgress, metadata: Metadata) {
        TaskTracer.startTask()
        try {
            val tag = (tertiary as ClientCall).tag
            TaskTracer.linkIn()
            dispatchCall(status, metadata)
        } catch (e: Throwable) {
            try {
                // the tracer implementation must be present
                TaskTracer.impl.javaClass
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        TaskTracer.impl.javaClass
    }

    /**
     * Only calls whose method type is neither UNARY nor SERVER_STREAMING post a ReadyRunnable to
     * the call executor; unary and server-streaming calls do nothing here.
     */
    override fun startCall() {
        val clientCall = tertiary as ClientCall
        val methodType = clientCall.methodDescriptor.type as MethodDescriptor.MethodType
        if (methodType != MethodDescriptor.MethodType.UNARY && methodType != MethodDescriptor.MethodType.SERVER_STREAMING) {
            TaskTracer.startTask()
            try {
                TaskTracer.linkIn()
                TaskTracer.linkOut()
                clientCall.callExecutor.execute(ReadyRunnable(this))
            } catch (e: Throwable) {
                try {
                    // the tracer implementation must be present
                    TaskTracer.impl.javaClass
                } catch (suppressed: Throwable) {
                    e.addSuppressed(suppressed)
                }
                throw e
            }
            TaskTracer.impl.javaClass
        }
    }

    override fun getDescription(): ClipDescription? = secondary as ClipDescription?

    override fun sendHeaders(producer: MessageProducer) {
        // Inside a tracing task, posts a MessageRunnable carrying the producer to the call
        // executor instead of calling the listener directly. Failures are handled the same way as
        // in runClientCall.
        val clientCall = tertiary as ClientCall
        TaskTracer.startTask()
        try {
            val tag = clientCall.tag
            TaskTracer.linkIn()
            TaskTracer.linkOut()
            clientCall.callExecutor.execute(MessageRunnable(this, producer))
        } catch (e: Throwable) {
            try {
                // the tracer implementation must be present
                TaskTracer.impl.javaClass
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        TaskTracer.impl.javaClass
    }

    /**
     * No extra content info is kept, so this returns null.
     */
    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Whatever flow is passed, the current job is cancelled and secondary is set to null, so a
     * later cancel through secondary does nothing.
     */
    override fun clearJob(flow: Flow?) {
        (secondary as CoroutineJob?)?.cancel(null)
        secondary = null
    }

    /**
     * Same tracing and posting steps as sendHeaders, but the MessageRunnable carries the metadata.
     */
    override fun sendMessage(metadata: Metadata) {
        val clientCall = tertiary as ClientCall
        TaskTracer.startTask()
        try {
            val tag = clientCall.tag
            TaskTracer.linkIn()
            TaskTracer.linkOut()
            clientCall.callExecutor.execute(MessageRunnable(this, metadata))
        } catch (e: Throwable) {
            try {
                // the tracer implementation must be present
                TaskTracer.impl.javaClass
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        TaskTracer.impl.javaClass
    }

    /**
     * Starts collecting flow only when the weakly held owner is still alive and flow is non-null,
     * cancelling and replacing any running job. In every other case nothing changes, and an
     * existing job keeps running.
     */
    override fun attachLifecycle(flow: Flow?) {
        val ownerRef = primary as WeakReference<*>?
        if (ownerRef != null) {
            val lifecycleOwner = ownerRef.get() as androidx.lifecycle.LifecycleOwner?
            if (lifecycleOwner != null && flow != null) {
                (secondary as CoroutineJob?)?.cancel(null)
                secondary = Builders.launch(
                    androidx.lifecycle.x0_2.h(lifecycleOwner),
                    null,
                    null,
                    CollectFlowBlock(lifecycleOwner, flow, this, null),
                    3
                )
            }
        }
    }

    /**
     * Records the hit nodes for the given modifier nodes under the pointer id [now].
     *
     * @param down when true, stale pointer ids are removed from every child of the root
     */
    fun updateTable(now: Long, sessionData: List<*>, down: Boolean) {
        // Kind 10: secondary is the root of a hit tree that persists across calls, while tertiary
        // is the table that is rebuilt from empty on every call.
        val root = secondary as NodeParent
        val tableMap = tertiary as LongObjectMap
        // Size is zeroed first, so the growthLimit computed below equals the full loaded capacity.
        tableMap.size = 0

        // Clear the table while keeping its capacity.
        val oldMetadata = tableMap.metadata
        // The shared empty group of an unallocated map is left untouched. Allocated metadata is
        // refilled by ArrayFills.fillMetadata, and then a sentinel byte of all ones is written at
        // slot index capacity. Example: capacity 7 gives group 0 and shift (7 and 7) shl 3 = 56,
        // so the top byte of group 0 becomes 0xFF.
        if (oldMetadata !== ScatterMaps.EMPTY_GROUP) {
            ArrayFills.fillMetadata(oldMetadata)
            val metadata = tableMap.metadata
            val capacity = tableMap.capacity
            val groupIndex = capacity shr 3
            val group = metadata[groupIndex]
            val sentinel = 255L shl ((capacity and 7) shl 3)
            metadata[groupIndex] = group and sentinel.inv() or sentinel
        }
        // Values are nulled so the ObjectLists from the previous call are no longer referenced by
        // the table; keys are not cleared.
        ArrayFills.fill(tableMap.values, null, 0, tableMap.capacity)
        tableMap.growthLimit = ScatterMaps.loadedCapacity(tableMap.capacity) - tableMap.size

        val count = sessionData.size
        var parent: NodeParent = root
        var searching = true
        // Each node in sessionData sits one level deeper than the previous one. While searching,
        // an existing child with the same modifierNode is reused. The first miss turns searching
        // off for good, so that node and all later ones become new HitNodes under the last match.
        // Example: with [A, B, C] and a tree root→A→B, A and B are reused and C is added under B.
        for (index in 0 until count) {
            val modifierNode = sessionData[index] as ModifierNode
            var node: HitNode? = null
            if (searching) {
                // Reuse an existing child for this modifier node while the path still matches.
                val children = parent.children as MutableVector
                val size = children.size
                if (size > 0) {
                    val content = children.content
                    var childIndex = 0
                    do {
                        val child = content[childIndex]
                        if ((child as HitNode).modifierNode == modifierNode) {
                            node = child
                            break
                        }
                        childIndex++
                    } while (childIndex < size)
                }
                if (node != null) {
                    // A reused node is marked isIn and records pointer id now. Reused and new
                    // nodes alike are appended to the table's list for now, so that list follows
                    // the path from the root downward.
                    node.isIn = true
                    node.pointerIds.add(now)
                    // The ObjectList for now is created on first use, and every later node on the
                    // same path is appended to that same list.
                    var nodes = tableMap.get(now)
                    if (nodes == null) {
                        val created = ObjectList()
                        nodes = created
                        tableMap.set(now, created)
                    }
                    (nodes as ObjectList).add(node)
                    parent = node
                    continue
                }
                searching = false
            }
            // A new node also records now as a pointer id, is attached to the current parent's
            // children, and becomes the parent for the next node.
            val created = HitNode(modifierNode)
            created.pointerIds.add(now)
            var nodes = tableMap.get(now)
            if (nodes == null) {
                val list = ObjectList()
                nodes = list
                tableMap.set(now, list)
            }
            (nodes as ObjectList).add(created)
            (parent.children as MutableVector).add(created)
            parent = created
        }

        // The scan walks metadata in groups of eight slots. lastGroup is metadata.size - 2, so the
        // final metadata word is never visited, and a metadata array shorter than two words skips
        // the scan entirely.
        if (down) {
            val keys = tableMap.keys
            val values = tableMap.values
            val metadata = tableMap.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // visit only groups that have a full slot
                    if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // slots is 8 for every group before lastGroup and 7 for lastGroup itself.
                        // Before lastGroup, groupIndex - lastGroup is negative, its inv is
                        // non-negative, and ushr 31 gives 0. At lastGroup the difference is 0, its
                        // inv is -1, and ushr 31 gives 1.
                        val slots = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // The current slot's byte is the low byte of the shifted group; a
                            // value below 128 marks a full slot holding a key and a value.
                            if ((group and 0xffL) < 128L) {
                                // Example: group 2, slot 3 gives index 19 in keys and values.
                                val slotIndex = (groupIndex shl 3) + slot
                                val pointerId = keys[slotIndex]
                                val nodes = values[slotIndex] as ObjectList?
                                val children = root.children as MutableVector
                                val size = children.size
                                if (size > 0) {
                                    val content = children.content
                                    var childIndex = 0
                                    do {
                                        (content[childIndex] as HitNode).removeInvalidPointerIds(pointerId, nodes)
                                        childIndex++
                                    } while (childIndex < size)
                                }
                            }
                            // Shifts the next slot's byte into the low position.
                            group = group shr 8
                        }
                        // Fewer than 8 slots happens only at lastGroup, so the scan ends there.
                        if (slots != 8) {
                            return
                        }
                    }
                    // Reached for a group without a full slot; at lastGroup the scan stops,
                    // otherwise it moves to the next group.
                    if (groupIndex == lastGroup) {
                        return
                    }
                    groupIndex++
                }
            }
        }
    }

    /**
     * Collects the names of the required fields that are null into one message and throws it
     * through error as an IllegalStateException. Example: both null gives "Missing required
     * properties: backendName priority". Secondary, a byte array, may stay null.
     */
    fun build(): TransportContext {
        val missingProperties = (if (primary == null) " backendName" else "") +
            if (tertiary == null) " priority" else ""
        if (missingProperties.isNotEmpty()) {
            error("Missing required properties:$missingProperties")
        }
        return TransportContext(
            primary as String?,
            secondary as ByteArray?,
            tertiary as Priority?
        )
    }

    /**
     * Kind 14: empties the stack, moves the cursor back to the root, and calls removeAll on the
     * root.
     */
    fun reset() {
        (secondary as ArrayList<*>).clear()
        tertiary = primary as LayoutNode
        (primary as LayoutNode).removeAll()
    }

    /**
     * Kind 5 clears field e of the tertiary f_2 object and removes each capture callback in the
     * primary list from the CameraInfoInternal in secondary. It then empties the list, so a second
     * failure removes nothing. For other kinds, a CancellationException fails the completer with a
     * RequestCancelledException, and any other failure completes the completer with null instead
     * of an exception.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            5 -> {
                (tertiary as androidx.camera.view.f_2).e = null
                val list = primary as ArrayList<*>
                if (list.isNotEmpty()) {
                    for (listens in list) {
                        (secondary as CameraInfoInternal).removeSessionCaptureCallback(
                            listens as CaptureCallback
                        )
                    }
                    list.clear()
                }
            }

            else -> {
                // Example: with tertiary "Focus" the cancellation message is "Focus cancelled."; a
                // null tertiary gives "null cancelled." because string concatenation prints null.
                val cancelled = throwable is CancellationException
                val completer = secondary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer
                if (cancelled) {
                    Preconditions.checkState(
                        null,
                        completer.setException(
                            RequestCancelledException(
                                (tertiary as String?) + " cancelled.",
                                throwable
                            )
                        )
                    )
                } else {
                    completer.set(null)
                }
            }
        }
    }

    /**
     * Kind 5 only clears field e of the tertiary object; every other kind hands primary's future
     * and secondary's completer to FutureChains.propagate.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                (tertiary as androidx.camera.view.f_2).e = null
            }

            else -> {
                FutureChains.propagate(
                    primary as ListenableFuture?,
                    secondary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer?
                )
            }
        }
    }

    /**
     * Kind 0: a CANCELLED status whose call deadline has already expired is reported as
     * DEADLINE_EXCEEDED, with a description that includes the stream's timeout insight, and the
     * original metadata is replaced by an empty Metadata. Any other status passes through
     * unchanged. The close is then posted to the call executor as a ClosedRunnable.
     */
    fun dispatchCall(status: Status, metadata: Metadata) {
        val clientCall = tertiary as ClientCall
        var deadline: Deadline? = clientCall.callOptions.deadline
        // the call context must be present
        clientCall.context.javaClass
        if (deadline == null) {
            deadline = null
        }
        var closeStatus = status
        var closeMetadata = metadata
        if (status.code == Status.Code.CANCELLED && deadline != null && deadline.isExpired()) {
            val insight = InsightBuilder(1)
            clientCall.stream.appendTimeoutInsight(insight)
            closeStatus = Status.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. " + insight)
            closeMetadata = Metadata()
        }
        TaskTracer.linkOut()
        val newRunnable = ClosedRunnable(this, closeStatus, closeMetadata)
        clientCall.callExecutor.execute(newRunnable)
    }

    /**
     * Kind 10: when buildCache returns false, the method returns false and neither pass runs.
     */
    fun dispatchChanges(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val root = secondary as NodeParent
        val changed = root.buildCache(
            event.changes as ReadableLongObjectMap,
            primary as LayoutCoordinates,
            event,
            isInBounds
        )
        if (!changed) {
            return false
        }
        val children = root.children as MutableVector
        val mainSize = children.size
        var mainDispatched = false
        if (mainSize > 0) {
            val content = children.content
            var index = 0
            do {
                // The dispatch call comes before || so it runs on every child even after one has
                // returned true; swapping the operands would skip the remaining children.
                mainDispatched = (content[index] as HitNode).dispatchMainEventPass(event, isInBounds) || mainDispatched
            } while (++index < mainSize)
        }
        // The final pass starts only after every child has finished its main pass, and the child
        // count is read afresh for it.
        val finalSize = children.size
        var finalDispatched = false
        if (finalSize > 0) {
            val content = children.content
            var index = 0
            do {
                finalDispatched = (content[index] as HitNode).dispatchFinalEventPass(event) || finalDispatched
            } while (++index < finalSize)
        }
        // cleanUpHits runs after both passes. The result is true when any child reported a
        // dispatch in either pass.
        root.cleanUpHits(event)
        return finalDispatched || mainDispatched
    }

    /**
     * Kind 14: pushes the current node onto the stack and makes node current; each down needs one
     * matching up.
     */
    fun down(node: Any?) {
        (secondary as ArrayList<Any?>).add(tertiary)
        tertiary = node
    }

    @Throws(IOException::class)
    fun execute(): HttpResponse {
        ThreadCheck.checkBlockingThread()
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        val responseCode: Int
        try {
            // Query parameters are appended by buildUrlWithQuery, and the full URL is logged only
            // when the tag allows verbose level.
            val url = buildUrlWithQuery(primary as String, secondary as HashMap<String, String?>)
            val message = "GET Request URL: $url"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            // Both timeouts are 10000 ms, so a stalled connect or read fails with an exception
            // after ten seconds.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            // Headers come from tertiary, which the URL constructor creates empty; entries added
            // to it before execute are sent as request properties.
            for (entry in (tertiary as HashMap<*, *>).entries) {
                connection.addRequestProperty(entry.key as String?, entry.value as String?)
            }
            connection.connect()
            // For a response code of 400 or more, HttpURLConnection.getInputStream throws, so such
            // responses leave execute as an IOException rather than as an HttpResponse.
            responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                // The body is decoded as UTF-8 and read in 8192-char chunks until read returns -1;
                // a null stream leaves body null.
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
        } finally {
            // Runs even when connecting or reading throws, closing the stream and disconnecting
            // while the exception still propagates.
            stream?.close()
            connection?.disconnect()
        }
        val response = HttpResponse()
        response.code = responseCode
        response.body = body
        return response
    }

    /**
     * Kind 6: reads without the lock. The thread matching b_2.a gets tertiary; others look up
     * their id in the current map, and an id that was never set yields null.
     */
    fun getThreadLocalValue(): Any? {
        val id = Thread.currentThread().id
        return if (id == androidx.compose.runtime.b_2.a) {
            tertiary // the main thread's value is kept outside the map
        } else {
            val threadMap = (primary as AtomicReference<ThreadMap>)
                .get()
            val index = threadMap.find(id)
            if (index >= 0) {
                threadMap.values[index]
            } else {
                null
            }
        }
    }

    fun getCanvas(): DrawCanvas? {
        return (tertiary as CanvasDrawScope).drawParams.canvas
    }

    /**
     * For kind 14 this is the cursor's current node.
     */
    fun getValue(): Any? = tertiary

    fun getDensity(): Density? {
        return (tertiary as CanvasDrawScope).drawParams.density
    }

    fun getGraphicsLayer(): GraphicsLayer? = secondary as GraphicsLayer?

    val keyboardActions: KeyboardActions
        get() = secondary as KeyboardActions?
            ?: throw UninitializedPropertyAccessException("keyboardActions")

    companion object {

        // One mutable slot on the class rather than on any instance; it starts as null.
        @JvmField
        var sharedInstance: ReusableHolder? = null

        /**
         * Looks up a public method of a public class, walking up to the superclass while the class
         * itself is not public.
         */
        @JvmStatic
        fun findPublicMethod(cls: Class<*>?, name: String?, parameterTypes: Array<Class<*>>?): Method? {
            // Reaching null above the top of the hierarchy ends the walk with null.
            if (cls == null) {
                return null
            }
            val method = try {
                // modifier bit 1 is public
                if ((cls.modifiers and 1) == 0) {
                    // A non-public class is not searched at all; its superclass is tried instead.
                    // Example: a non-public socket class that extends a public one resolves the
                    // method through the public parent.
                    return findPublicMethod(cls.superclass, name, parameterTypes)
                }
                // Class.getMethod also finds inherited public methods, and a null parameterTypes
                // means no parameters; a missing method returns null instead of throwing.
                cls.getMethod(name, *(parameterTypes ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if ((method.modifiers and 1) == 0) {
                return null
            }
            return method
        }

        /**
         * Builds a URL with the provided query parameters, URL-encoding each value as UTF-8.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrlWithQuery(baseUrl: String, queryParams: HashMap<String, String?>): String {
            // Pairs are joined with & in HashMap iteration order, which need not match insertion
            // order. Keys are appended unencoded, and a null value yields an empty value after =.
            // Example: {q="a b"} on "/s" gives "/s?q=a+b".
            val paramsBuilder = StringBuilder()
            val iter = queryParams.entries.iterator()

            val firstParam = iter.next()
            paramsBuilder.append(firstParam.key)
                .append("=")
                .append(
                    if (firstParam.value != null)
                        URLEncoder.encode(firstParam.value!!, "UTF-8")
                    else
                        ""
                )

            while (iter.hasNext()) {
                val param = iter.next()
                paramsBuilder.append("&")
                    .append(param.key)
                    .append("=")
                    .append(
                        if (param.value != null)
                            URLEncoder.encode(param.value!!, "UTF-8")
                        else
                            ""
                    )
            }
            val paramsStr = paramsBuilder.toString()
            if (paramsStr.isEmpty()) {
                return baseUrl
            } else {
                // A base that already contains ? gets & before the parameters unless it already
                // ends with &. Example: "/s?x=1" plus "q=2" gives "/s?x=1&q=2", and "/s?x=1&"
                // gives the same result.
                return if (baseUrl.contains("?")) {
                    if (baseUrl.endsWith("&")) {
                        baseUrl + paramsStr
                    } else {
                        "$baseUrl&$paramsStr"
                    }
                } else {
                    "$baseUrl?$paramsStr"
                }
            }
        }
    }
}
