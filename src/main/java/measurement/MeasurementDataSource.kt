package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.async.OutcomeContinuation
import compat.StubHelper
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the platform MeasurementManager in suspend functions for the attribution measurement
 * calls. Each supported call hands the manager a new MeasurementExecutor(0) and an
 * OutcomeContinuation built around the suspended coroutine. The caller stays suspended until that
 * wrapper resumes it. The web-source, web-trigger and deletion calls do not reach the manager.
 */
internal class MeasurementDataSource(
    context: Context,
) {
    /**
     * The manager is looked up once, when the object is constructed. Because the declared type is
     * non-null, a null lookup result makes construction fail.
     */
    @JvmField
    val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java,
    )

    suspend fun registerWebSource(registerWebSourceRequest: DelayedTask): Unit =
        suspendCancellableCoroutine<Unit> {
            StubHelper.webSourceCall()
            // this request type is not available; the call always fails
            throw NullPointerException()
        }

    /**
     * The Int that resumes the continuation becomes the returned status.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            MeasurementExecutor(0),
            OutcomeContinuation(continuation),
        )
    }

    /**
     * Whatever value resumes the continuation is discarded, and the function returns Unit. No
     * cancellation handler is registered, so cancelling the caller does not withdraw the request
     * already given to the manager.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                MeasurementExecutor(0),
                OutcomeContinuation(continuation),
            )
        }
    }

    /**
     * Like registerSource, but without an InputEvent, and any resumed value is dropped.
     */
    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                MeasurementExecutor(0),
                OutcomeContinuation(continuation),
            )
        }
    }

    suspend fun registerWebTrigger(webTriggerRequest: FetchFirmwareContinuation): Unit =
        suspendCancellableCoroutine<Unit> {
            StubHelper.webTriggerCall()
            // this request type is not available; the call always fails
            throw NullPointerException()
        }

    suspend fun deleteRegistrations(localPathGetter: CheckBlacklistContinuation): Unit =
        suspendCancellableCoroutine<Unit> {
            StubHelper.deletionCall()
            // this request type is not available; the call always fails
            throw NullPointerException()
        }
}
