/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, and casts target and
 * argument to the types that branch expects. The constructor checks nothing, so a wrong pairing
 * fails with ClassCastException only when run() executes. The branches cover job completion,
 * single delivery and collection of held values, and thread-priority wrapping. Others complete
 * futures from callables, hand off work on a serial executor, show dialogs or handle timeouts for
 * a settings fragment, and keep camera session, capture-result, image and surface bookkeeping. Any
 * kind outside 0 to 20 falls through to the surface-provider branch.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.adapters.FutureAdapter
import app.alert.AlertParams
import app.ble.device.BleDevice
import app.camera.CameraSettingsController
import app.camera.CaptureRequestHolder
import app.camera.CaptureResultListener
import app.camera.CaptureResultSink
import app.camera.CaptureSession
import app.capture.HeartbeatTask
import app.capture.ImageAvailableListener
import app.capture.ImageCallback
import app.capture.ImageCallbackResult
import app.capture.UseCaseState
import app.components.GattCallback
import app.components.ValueCollector
import app.diskcache.AlertDialogBuilder
import app.executors.CompletionHolder
import app.executors.PriorityRunnable
import app.futures.FutureHelper
import app.capture.ImageReaderProxy
import app.inject.ValueHolder
import app.prefs.SettingsStore
import app.support2.SurfaceOutput
import app.priority.Priority
import app.devices3.EasyDeviceDialogClick
import app.reports.CameraCalibrator
import app.resolvers.CaptureTask
import app.support2.SerialExecutor
import app.tasks.FutureHolder
import app.transport.RuntimeRegistry
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

class TaskRunner(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Passes false as the reschedule flag, so the finished job is not retried.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            1 -> {
                val provider = target as GattCallback
                val holder = argument as ValueHolder
                // The delegate must still be the EMPTY_DELEGATE sentinel; a second call throws
                // before any state changes.
                if (provider.delegate !== GattCallback.EMPTY_DELEGATE) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared in the same lock that installs the
                // holder, so only this call gets it; the handler is invoked after the lock is
                // released.
                val handler = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = holder
                    pending
                }
                // The !! throws NullPointerException when no handler was pending.
                handler!!.handle(holder)
            }
            2 -> {
                val collector = target as ValueCollector
                val holder = argument as ValueHolder
                synchronized(collector) {
                    // A null values list queues the unresolved holder in pending, and return exits
                    // run() from inside the lock.
                    if (collector.values == null) {
                        collector.pending.add(holder)
                        return
                    }
                    // Otherwise the holder is resolved with get() while the collector's lock is
                    // still held.
                    collector.values!!.add(holder.get())
                }
            }
            3 -> {
                val runnable = target as PriorityRunnable
                // The priority and the optional StrictMode policy are set on the thread that runs
                // this, before the wrapped runnable starts, and are not restored afterwards.
                Process.setThreadPriority(runnable.priority)
                runnable.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                (argument as Runnable).run()
            }
            4 -> {
                val callable = target as Callable<*>
                // Any Exception thrown by call() completes the future exceptionally instead of
                // propagating; an Error still escapes.
                val future = (argument as FutureHolder).future as CompletionHolder
                try {
                    future.set(callable.call())
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }
            5 -> {
                val task = argument as Runnable
                val executor = target as SerialExecutor
                val permits = executor.permits as Semaphore
                // The finally block returns the permit and calls scheduleNext even when the task
                // throws.
                try {
                    task.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }
            6 -> (target as SettingsStore).setValue(argument as String, false)
            7 -> {
                val fragment = target as EasyDeviceSettingsFragment
                // A detached fragment has no context, and requireContext would throw, so no dialog
                // is built then.
                if (fragment.context != null) {
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    val title = fragment.getString(R.string.adjustment_alert_fail_title)
                    val params = builder.params as AlertParams
                    params.title = title
                    params.message = argument as String?
                    builder.setPositiveButton(fragment.getString(R.string.retry), EasyDeviceDialogClick(fragment, 1))
                    builder.setNegativeButton(R.string.general_cancel, EasyDeviceDialogClick(fragment, 2))
                    val activity = fragment.mainActivity()
                    // The dialog is shown only while the host activity exists and is not
                    // finishing.
                    if (activity != null && !activity.isFinishing) {
                        builder.show()
                    }
                }
            }
            8 -> {
                val fragment = target as EasyDeviceSettingsFragment
                // Once adjustmentFinished is true this branch does nothing: no loading change,
                // cancellation or popup.
                if (!fragment.adjustmentFinished) {
                    fragment.hideLoading()
                    val viewModel = fragment.viewModel
                    val device = argument as BleDevice
                    viewModel.deviceRepository.cancelAdjustment(device)
                    fragment.addPopup(
                        fragment.getString(R.string.adjustment_timed_out_message) + " Measurement fragment",
                        true
                    )
                }
            }
            9 -> {
                // The callback is removed from both the set and the executors map keyed by it, so
                // the two stay in step.
                val callbackSet = (target as CaptureSession).callbackSet
                val callbacks = callbackSet.callbacks as HashSet<Any?>
                val callback = argument
                callbacks.remove(callback)
                (callbackSet.executors as ArrayMap<Any?, Any?>).remove(callback)
            }
            10 -> {
                val session = target as CaptureSession
                // The id returned by updateSessionConfig goes into a CaptureTask future, and
                // propagate forwards that future's outcome to the completer.
                val sessionId = session.updateSessionConfig()
                FutureHelper.propagate(
                    FutureAdapter.getFuture(CaptureTask(session, sessionId)),
                    argument as CallbackToFutureAdapter.Completer<Any?>
                )
            }
            11 -> {
                val sink = target as CaptureResultSink
                // Listeners that return true are gathered first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val completed = HashSet<CaptureResultListener>()
                val listeners = sink.listeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(argument as TotalCaptureResult)) {
                        completed.add(listener)
                    }
                }
                if (!completed.isEmpty()) {
                    listeners.removeAll(completed)
                }
            }
            12 -> {
                val result = argument as ImageCallbackResult
                (target as ImageCallback).onResult(result)
            }
            13 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            14 -> {
                val controller = target as CameraSettingsController
                val useCase = controller.pendingUseCase
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>
                // With no pending use case the completer gets false; otherwise it gets whether
                // attachState reports that use case's id as attached.
                if (useCase == null) {
                    completer.set(false)
                } else {
                    val useCaseId = CameraSettingsController.useCaseId(useCase)
                    completer.set(controller.attachState.isAttached(useCaseId))
                }
            }
            15 -> {
                val controller = target as CameraSettingsController
                val useCaseId = argument as String
                controller.debugLog("Use case $useCaseId INACTIVE", null)
                val states = controller.attachState.states as LinkedHashMap<String, UseCaseState>
                // The entry is marked inactive and dropped only if it is also not attached;
                // updateSession runs whether or not the id was known.
                if (states.containsKey(useCaseId)) {
                    val state = states[useCaseId]!!
                    state.active = false
                    if (!state.attached) {
                        states.remove(useCaseId)
                    }
                }
                controller.updateSession()
            }
            16 -> (target as CaptureSession).submitRequest(argument as CaptureRequestHolder)
            17 -> {
                val calibrator = target as CameraCalibrator
                // Whatever happens in the upload, the latch is counted down after this try block,
                // so threads waiting on it are released.
                try {
                    val transport = calibrator.transport
                    val priority = Priority.HIGHEST
                    val context = transport.context.withPriority(priority)
                    RuntimeRegistry.getInstance().uploader.upload(context, 1)
                } catch (exception: Exception) {
                    // Upload failures are ignored; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            18 -> {
                val reader = target as ImageReaderProxy
                (argument as ImageAvailableListener).onImageAvailable(reader)
            }
            // Target is always released; argument may be null and is then skipped.
            19 -> {
                (target as HeartbeatTask).release()
                (argument as HeartbeatTask?)?.release()
            }
            20 -> {
                val output = target as SurfaceOutput
                (argument as ImageAvailableListener).onImageAvailable(output)
            }
            else -> (target as Preview.SurfaceProvider).onSurfaceRequested(argument as SurfaceRequest)
        }
    }
}
