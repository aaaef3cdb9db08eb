/*
 * Runs one deferred action, chosen by kind, with target as the object acted on and argument as its
 * input, each cast to the type that branch expects. Kinds 0 through 28 cover these areas:
 * measurement screen dialogs and timeouts, live-data and future completion, a sync engine's
 * credential change, and GL surface processors wiring input and output surfaces. They also cover
 * local-store reference bookkeeping, gRPC stream header and close logging, connectivity
 * unregistering, executor semaphores and BLE command queue upkeep. Every other kind falls to the
 * device reset timeout branch.
 */
package app.measure

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.m_2
import androidx.fragment.app.N_2
import androidx.lifecycle.MutableLiveData

import auth.UserInfo
import app.mvi.BleCommandQueue
import app.ble.gatt.BleCommand
import bluetooth.BleSession
import bluetooth.DeviceResetManager
import camera.DeferrableSurface
import camera.ObservedResult
import camera.RecipeDaoImpl
import camera.ResultFuture
import camera.ResultObserver
import checks.Checks
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.data.db.dao.ConnectivityWatcher
import com.jalrezo.masterapp.error.ED1ErrorCodes
import com.google.android.gms.internal.mlkit_vision_barcode.b_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.model.h
import core.SyncEngineHolder
import app.ble.device.BleDevice
import dialog.DialogParams
import dual.DualSurfaceProcessor
import dual.DualSurfaceReleaseCallback
import error.ErrorCode
import function.EventConsumer
import gl.GlChecks
import iteration.KeyIterator
import listener.OutputCloseListener
import local.LocalStartTask
import local.LocalStorage
import local.ReferenceChange
import local.TargetRecord
import logging.Logger
import observe.InputViewHolder
import processing.GlSurfaceProcessor
import processing.OutputSurface
import processing.ProcessorTask
import processing.SurfaceReleaseCallback
import remote.ManagedStream
import remote.NetworkStateCallback
import remote.NetworkStateReceiver
import remote.RemoteEvent
import remote.RemoteHeaders
import remote.RemoteTask
import remote.RemoteTracker
import remote.StreamState
import io.grpc.Status
import io.grpc.Metadata
import shared.SharedHelpers
import app.diskcache.AlertDialogBuilder
import support.CallListener
import tasks.DelayedTaskRunner
import tasks.GuardedExecutor
import tasks.ThrottledExecutor
import util.RequestTask
import util.StringHelpers
import video.InputSurfaceRequest
import video.OutputEvent

import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The three fields are fixed at construction and read once per run. kind picks the branch, and
 * target and argument are cast inside it, so a wrong pairing only shows up as a ClassCastException
 * when the runnable executes.
 */
@Suppress("UNCHECKED_CAST")
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Shows the retry/cancel failure dialog with argument as its message. Nothing happens
            // when the fragment has no context, since requireContext would throw once the fragment
            // is detached.
            0 -> {
                val target = target as MeasureFragment
                if (target.context != null) {
                    val context = target.requireContext()
                    val adb = AlertDialogBuilder(context).apply {
                        val dialogParams = params as DialogParams
                        dialogParams.title = target.getString(R.string.adjustment_alert_fail_title)
                        dialogParams.message = argument as String?
                        setPositiveButton(
                            target.getString(R.string.retry), AppDialogClickListener(target, 1)
                        )
                        setNegativeButton(
                            R.string.general_cancel, AppDialogClickListener(target, 2)
                        )
                    }
                    // The dialog is shown only while an activity exists and is not finishing, so a
                    // failure reported during teardown is dropped without any output.
                    val activity = target.mainActivity()
                    if (activity != null)
                        if (!activity.isFinishing)
                            adb.show()
                }
            }

            // Timeout path, acting only if the fragment has not become ready. It hides loading,
            // clears the device passed as argument, shows the timed-out popup and re-enables the
            // zeroAdjustment menu item so the user can start again.
            1 -> {
                val target = target as MeasureFragment
                if (!target.ready) {
                    target.hideLoading()
                    target.deviceViewModel.bluetooth.clearDevice(argument as BleDevice?)
                    target.addPopup(
                        StringHelpers.concatStrings(
                            target.getString(R.string.adjustment_timed_out_message),
                            " Measurement fragment"
                        ), true
                    )
                    target.menu?.findItem(R.id.zeroAdjustment)?.isEnabled = true
                }
            }

            // Passes the future's result to the callback. Only ExecutionException and
            // InterruptedException are routed to onError; any other exception escapes run.
            2 -> {
                val callback = argument as RecipeDaoImpl
                val future = target as ResultFuture
                try {
                    callback.onSuccess(future.result.value)
                } catch (e: ExecutionException) {
                    callback.onError(e)
                } catch (e: InterruptedException) {
                    callback.onError(e)
                }
            }

            // Waits on the surface's termination future, then decrements the shared active count
            // and logs it together with the total count.
            3 -> {
                val future = target as DeferrableSurface
                val canonicalName: String? = argument as String?
                try {
                    future.terminationFuture.get()
                    future.logCounts(
                        DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    // On any failure the warning uses argument as its stack-trace text, and the
                    // exception thrown below wraps the original cause.
                    SharedHelpers.logWarning(
                        "DeferrableSurface",
                        "Unexpected surface termination for "
                                + future
                                + "\nStack Trace:\n"
                                + canonicalName
                    )
                    // closed and useCount are read under the surface lock, so the message reports
                    // a consistent pair of values.
                    synchronized(future.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] "
                                        + "terminated with unexpected exception.",
                                future, future.closed, future.useCount
                            ), e
                        )
                    }
                }
            }

            // Detaches the given observer from the holder's live data, so it gets no further
            // updates from it.
            4 -> {
                val observable = (target as InputViewHolder).liveData as MutableLiveData<ObservedResult>
                val observer: ResultObserver = argument as ResultObserver
                observable.removeObserver(observer)
            }

            // Completes the completer with the live data's current value. When no value has been
            // set yet, it fails with IllegalStateException instead of waiting for one.
            5 -> {
                val observable = (target as InputViewHolder).liveData as MutableLiveData<ObservedResult>
                val now: ObservedResult? = observable.value
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                if (now == null) {
                    completer.setException(
                        IllegalStateException(
                            "Observable has not yet been initialized with "
                                    + "a value."
                        )
                    )
                } else {
                    completer.set(now.value)
                }
            }

            // Forwards the value to the delegate only while the observer's active flag is set. A
            // value run after the flag is cleared is dropped.
            6 -> {
                val observer = target as ResultObserver
                if (observer.active.get()) {
                    val nonNull: ObservedResult = argument as ObservedResult
                    val value = nonNull.value
                    observer.delegate.onUpdate(value)
                }
            }

            // Acts on the completer first, then cancels the argument future with
            // mayInterruptIfRunning set to true.
            7 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).b(null)
                (argument as m_2<*>).cancel(true)
            }

            // Handles a credential change. The sync engine must already exist, and Checks.verify
            // enforces this before anything else runs.
            8 -> {
                val holder = target as SyncEngineHolder
                Checks.verify(holder.syncEngine != null, "SyncEngine not yet initialized")
                val user = argument as UserInfo
                Logger.log(
                    1,
                    "FirestoreClient",
                    "Credential changed. Current user: %s", user.uid
                )
                val syncEngine = holder.syncEngine!!
                // Equality is taken before the assignment, so the user-change work below runs only
                // when the new user differs from the stored one. For the same user, only the
                // remote store is notified.
                val sameUser: Boolean = syncEngine.currentUser == user
                syncEngine.currentUser = user
                if (!sameUser) {
                    // Fail all pending waitForPendingWrite related tasks due to user change.
                    val callbacks = syncEngine.pendingWritesCallbacks
                    for ((_, value) in callbacks) {
                        for (source in value) {
                            source.setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    ErrorCode.CANCELLED
                                )
                            )
                        }
                    }
                    callbacks.clear()

                    // Notify local store and emit any resulting events from swapping out the mutation queue.
                    val localStore = syncEngine.localStore
                    // Old batches are read before switchUser and new ones after the start
                    // transactions. Keys mutated under either user therefore end up in
                    // changedKeys, and their documents are emitted again.
                    val oldBatches = localStore.mutationQueue.allBatches()
                    localStore.switchUser(user)
                    // The two start transactions run in this order after switchUser, labelled for
                    // the index manager and then the mutation queue, before the new user's batches
                    // are read.
                    val startIndexManager = LocalStartTask(localStore, 0)
                    val persistence = localStore.persistence
                    persistence.runTransaction("Start IndexManager", startIndexManager)
                    persistence.runTransaction("Start MutationQueue", LocalStartTask(localStore, 1))
                    val newBatches = localStore.mutationQueue.allBatches()
                    // Every mutation key from both batch lists is inserted. For example, old
                    // batches touching A and new ones touching C insert both A and C.
                    var changedKeys = h.c
                    for (batches in listOf(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (mutation in batch.mutations) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    // loadAll reads the current local view of every collected key, and the result
                    // is emitted with null as the second argument.
                    syncEngine.emitChanges(
                        localStore.documentView.loadAll(changedKeys), null
                    )
                }
                // Notify remote store of the credential change.
                syncEngine.remoteStore.handleCredentialChange()
            }

            // Gets a surface for the output on the processor executor with a kind-1 close
            // listener. It registers that surface with the renderer and records it in
            // outputSurfaces, keyed by the output.
            9 -> {
                val surface = target as GlSurfaceProcessor
                val videoEncoderInfo = surface.executor
                val output = argument as OutputSurface
                val provider = output.getSurface(videoEncoderInfo, OutputCloseListener(1, surface, output))
                surface.renderer.registerOutputSurface(provider)
                surface.outputSurfaces[output] = provider
            }

            // Sets up an input surface. The count is raised first; then the renderer must be
            // initialized and the current thread must be its GL thread, or the checks fail.
            10 -> {
                val surface = target as GlSurfaceProcessor
                surface.inputSurfaceCount++
                val renderer = surface.renderer
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkThread(renderer.glThread as Thread?)
                val tmpId: Int = renderer.textureId
                // The SurfaceTexture wraps the renderer's texture id, and its buffers are sized to
                // the requested resolution; a 1920x1080 request gives 1920x1080 buffers.
                val surfaceTexture = SurfaceTexture(tmpId)
                val resolution = argument as InputSurfaceRequest
                val outputSize = resolution.resolution
                surfaceTexture.setDefaultBufferSize(
                    outputSize.width,
                    outputSize.height
                )
                val wrappedSurface = Surface(surfaceTexture)

                // The cancellation listener is registered before the surface is provided, and both
                // use the processor executor.
                val cancelTask = RequestTask(1, surface, resolution)
                val videoEncoderInfo = surface.executor
                resolution.addCancellationListener(
                    videoEncoderInfo,
                    cancelTask
                )
                resolution.provideSurface(
                    wrappedSurface,
                    videoEncoderInfo,
                    SurfaceReleaseCallback(surface, resolution, surfaceTexture, wrappedSurface)
                )
                // Frame-available callbacks go to the processor itself through glHandler, so they
                // run on that handler's thread.
                surfaceTexture.setOnFrameAvailableListener(
                    surface,
                    surface.glHandler
                )
            }

            // Adds the task to the processor's pendingTasks collection.
            11 -> {
                (target as GlSurfaceProcessor).pendingTasks.add(argument as ProcessorTask)
            }

            // The consumer is read from the reference when this runs, not when it was posted, and
            // it receives an OutputEvent wrapping the output.
            12 -> {
                val output = target as OutputSurface
                ((argument as AtomicReference<*>).get() as EventConsumer).accept(OutputEvent(output))
            }

            13 -> {
                val shareIntent = Intent()

                // Set the action to send the file
                shareIntent.setAction(Intent.ACTION_SEND)

                // Attach the file to the intent
                shareIntent.putExtra(Intent.EXTRA_STREAM, argument as Uri?)

                // Set the type of data you want to share
                shareIntent.setType("*/*")

                // Start the activity to handle the share intent
                val fragment = target as N_2
                // The chooser is started from the fragment, with its save-file string as the
                // title, so the user picks the receiving app.
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent, fragment.getString(R.string.project_detail_all_save_file)
                    )
                )
            }

            // Input surface setup for the dual processor. The request's isSecondary flag picks the
            // secondary or the primary texture id.
            14 -> {
                val future = target as DualSurfaceProcessor
                val time = future.inputSurfaceCount
                future.inputSurfaceCount = (time + 1)
                val observer = argument as InputSurfaceRequest
                val workQueue = future.renderer
                GlChecks.checkInitialized(workQueue.initialized as AtomicBoolean, true)
                GlChecks.checkThread(workQueue.glThread as Thread?)
                val isSecondary = observer.isSecondary
                val textureId: Int = if (isSecondary) workQueue.secondaryTextureId else workQueue.primaryTextureId
                val surfaceTexture = SurfaceTexture(textureId)
                val outputSize = observer.resolution
                surfaceTexture.setDefaultBufferSize(
                    outputSize.width,
                    outputSize.height
                )
                val wrappedSurface =
                    Surface(surfaceTexture)

                observer.provideSurface(
                    wrappedSurface,
                    future.executor,
                    DualSurfaceReleaseCallback(
                        future, surfaceTexture, wrappedSurface
                    )
                )

                // Both textures are kept on the processor, but only the primary one gets the
                // frame-available listener, so only its frames trigger the callback.
                if (isSecondary) {
                    future.secondaryTexture = surfaceTexture
                } else {
                    future.primaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(
                        future,
                        future.glHandler
                    )
                }
            }

            // Same output wiring as kind 9, but with a kind-2 close listener for the dual
            // processor.
            15 -> {
                val surface = target as DualSurfaceProcessor
                val videoEncoderInfo = surface.executor
                val output = argument as OutputSurface
                val provider = output.getSurface(videoEncoderInfo, OutputCloseListener(2, surface, output))
                surface.renderer.registerOutputSurface(provider)
                surface.outputSurfaces[output] = provider
            }

            // The token is stored on the mutation queue before saveMetadata, so the saved metadata
            // carries it.
            16 -> {
                val handler = (target as LocalStorage).mutationQueue
                val token = argument as com.google.protobuf.ByteString
                handler.lastStreamToken = token
                handler.saveMetadata()
            }

            // Applies each reference change. Added keys gain references for the target id; removed
            // keys are released one by one in the reference tracker and then lose their
            // references.
            17 -> {
                val client = target as LocalStorage
                for (result in argument as ArrayList<*>) {
                    val lookup = result as ReferenceChange
                    val listen = lookup.targetId
                    val key = lookup.added
                    val references = client.localViewReferences
                    references.addReferences(key, listen)
                    val resumed = lookup.removed
                    val iterator = resumed.iterator() as KeyIterator
                    // The loop tests the iterator's delegate directly and casts each key it
                    // returns.
                    while (iterator.delegate.hasNext()) {
                        val doc = iterator.next() as h
                        client.persistence.referenceTracker().release(doc)
                    }
                    references.removeReferences(resumed, listen)
                    // Only changes not served from cache update the target record. An unknown
                    // target id fails the verify.
                    if (!lookup.fromCache) {
                        val targetDataById = client.targetDataById
                        val oldTargetData = targetDataById.get(listen) as TargetRecord?
                        Checks.verify(
                            oldTargetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s", listen
                        )
                        val snapshotVersion = oldTargetData!!.snapshotVersion
                        // The new record copies the old one, with its snapshotVersion passed in
                        // both version positions; the verify message calls this the limbo-free
                        // snapshot version.
                        val newTargetData = TargetRecord(
                            oldTargetData.target, oldTargetData.targetId,
                            oldTargetData.sequenceNumber, oldTargetData.purpose,
                            snapshotVersion, snapshotVersion,
                            oldTargetData.resumeToken, oldTargetData.expectedCount
                        )
                        targetDataById.put(listen, newTargetData)
                        // The target cache is written only when shouldPersist approves the change.
                        // The in-memory map is updated regardless.
                        if (LocalStorage.shouldPersist(oldTargetData, newTargetData, null)) {
                            client.targetCache.update(newTargetData)
                        }
                    }
                }
            }

            // Logs selected response headers. Names are decoded as ISO-8859-1, lower-cased with
            // the English locale and kept only if loggedHeaderNames contains them.
            18 -> {
                val call = target as CallListener
                val headerValues: MutableMap<String, String?> = HashMap()
                val metadata = argument as Metadata
                val metadataValue: Set<String>
                // Empty metadata gives an empty name set, so the loops below do nothing.
                if (metadata.size == 0) {
                    metadataValue = emptySet()
                } else {
                    val result = HashSet<String>(
                        metadata.size
                    )
                    for (i in 0 until metadata.size) {
                        result.add(
                            String(
                                metadata.nameAt(i),
                                Charsets.ISO_8859_1
                            )
                        )
                    }
                    metadataValue = Collections.unmodifiableSet(result)
                }
                for (key in metadataValue) {
                    val lowerCaseKey = key.lowercase(Locale.ENGLISH)
                    if (RemoteHeaders.loggedHeaderNames.contains(lowerCaseKey)) {
                        // Values are read as ASCII strings under the original-case name. If
                        // content-type is listed, a Content-Type header matches and is stored as
                        // Content-Type.
                        val value: String? = metadata.get(
                            Metadata.Key(
                                key,
                                Metadata.ASCII_STRING_MARSHALLER
                            )
                        ) as String?
                        headerValues[key] = value
                    }
                }
                // Nothing is logged when no header matched.
                if (!headerValues.isEmpty()) {
                    val stream = call.stream as ManagedStream
                    Logger.log(
                        1,
                        stream.javaClass.simpleName,
                        "(%x) Stream received headers: %s",
                        System.identityHashCode(stream),
                        headerValues
                    )
                }
            }

            // Logs the server close at level 1 for an OK status and at level 2 otherwise,
            // including the status in the message.
            19 -> {
                val call = target as CallListener
                val status = argument as Status
                val streamClosedWithNoError = status.isOk()
                val stream = call.stream as ManagedStream
                if (streamClosedWithNoError) {
                    Logger.log(
                        1,
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    Logger.log(
                        2,
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                // The stream must already be started. This check runs after logging, so the close
                // is logged even when the check fails.
                Checks.verify(
                    stream.isStarted(), "Can't handle server close on non-started stream!"
                )
                // The stream is closed in StreamState.Error with the status the server sent.
                stream.close(
                    StreamState.Error, status
                )
            }

            // Unregisters the network callback from the watcher's ConnectivityManager.
            20 -> {
                val requester = target as ConnectivityWatcher
                (requester.connectivityManager as ConnectivityManager)
                    .unregisterNetworkCallback(argument as NetworkStateCallback)
            }

            // Unregisters the broadcast receiver from the watcher's context.
            21 -> {
                val requester = target as ConnectivityWatcher
                (requester.context as Context).unregisterReceiver(argument as NetworkStateReceiver)
            }

            // Hands the tracker and the event to RemoteTracker.prune.
            22 -> {
                RemoteTracker.prune(target as RemoteTracker, argument as RemoteEvent)
            }

            // Runs the callable and stores its result in the task source. On an exception the
            // source is failed, and the exception is also rethrown, wrapped in RuntimeException,
            // to the thread running this.
            23 -> {
                val tcs = target as TaskCompletionSource<Any?>
                val callable = argument as Callable<Any?>
                try {
                    tcs.setResult(callable.call())
                } catch (e: Exception) {
                    tcs.setException(e)
                    throw RuntimeException(e)
                }
            }

            // Runs the wrapped task and then returns a permit to the executor's semaphore, letting
            // another waiting task acquire it.
            24 -> {
                val executor = target as GuardedExecutor
                (argument as Runnable).run()
                executor.semaphore.release()
            }

            // lastRunTime is set to the current epoch milliseconds before the task runs, so it
            // marks the start of the run.
            25 -> {
                val runner = target as DelayedTaskRunner
                runner.lastRunTime = Date().time
                (argument as RemoteTask).run()
            }

            // Works like kind 24 for the throttled executor: the permit is released after the task
            // returns.
            26 -> {
                val executor = target as ThrottledExecutor
                (argument as Runnable).run()
                executor.semaphore.release()
            }

            // Handles a BLE command that is still queued. It is logged, moved to the end of the
            // list, and the queue is advanced.
            27 -> {
                val queue = target as BleCommandQueue
                val commands = queue.commands
                val tCommand = argument as BleCommand
                if (commands.contains(tCommand)) {
                    Log.v(
                        "LOG_BLE",
                        b_2.o("Still in list: ", tCommand.label, ", ")
                            .append(tCommand.operation).toString()
                    )
                    val list = queue.commands
                    list.remove(tCommand)

                    if (tCommand.priority) {
                        list.add(tCommand)
                    } else {
                        list.add(tCommand)
                    }
                    if (list.size == 1) {
                        queue.runNext()
                    }
                    queue.runNext()
                }
            }

            // Removes the session's NOTIFY commands for the identifier given as argument.
            28 -> {
                val session = target as BleSession
                session.commandQueue.removeCommands(argument as String?, BLECommandQeueEnum.NOTIFY)
            }

            else -> {
                // Every other kind is a reset timeout. The error is reported only while a reset is
                // still pending, and the flag is cleared either way, so a repeated run reports
                // nothing.
                val manager = target as DeviceResetManager
                if (manager.resetPending) {
                    manager.callback.reportError(
                        argument as BleDevice?,
                        ED1ErrorCodes.ResetToFactory.timedOut
                    )
                }
                manager.resetPending = false
            }
        }
    }


}
