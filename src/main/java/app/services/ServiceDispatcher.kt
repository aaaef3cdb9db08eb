package app.services

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.ValueConsumer
import camera.SurfaceRequestData
import camera.SurfaceRequestListener
import colorspace.DoubleTransform
import colorspace.TransferFunctions
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.InstanceFactory
import components.QualifiedType
import insets.InsetsListener
import insets.InsetsSnapshot
import logging.LogUtils
import options.CreationToken
import platforminfo.AgentPublisher
import platforminfo.VersionInfo
import platforminfo.VersionRegistrar
import providers.InstanceProvider
import results.ResultHolder
import retries.RetryRule
import sources.SourceValue
import suppliers.ValueSupplier
import surfaces.SurfaceReleaser
import transport.TransportRequest
import transport.TransportResponse
import utils.ByteUtils
import values.ValueHandler
import values.ValueSource
import wrapping.WrapMode
import wrapping.WrappedValue
import wrapping.WrapperFactory

// Shared implementation of several callback interfaces; id selects which behaviour applies.
class ServiceDispatcher(val id: Int) : InstanceFactory, WrapperFactory, SurfaceRequestListener, InsetsListener,
    Continuation<Any?, Task<Any?>>, ValueConsumer, ValueSupplier, CallbackToFutureAdapter.Resolver<Any?>,
    RetryRule, ValueSource, DoubleTransform, InstanceProvider, ValueHandler {

    /**
     * Every instance built from a creation token gets id 11.
     */
    constructor(token: CreationToken) : this(11)

    override fun accept(value: Any?) {
        // The value is ignored.
    }

    override fun wrap(source: SourceValue): WrappedValue {
        return WrappedValue(source, WrapMode.DEFAULT)
    }

    override fun transfer(d: Double): Double {
        return when (id) {
            // Linear to sRGB-encoded value.
            15 -> {
                // Works on the magnitude and restores the sign at the end, so negative inputs
                // mirror positive ones.
                var magnitude = if (d < 0.0) -d else d
                val divisor: Double
                // From about 0.0031308 upward the power curve applies. For example, 0.5 gives
                // (0.5^(1/2.4) - 0.0521) / 0.9479 ≈ 0.735.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    // Dividing by 0.0774 on the linear segment is the same as multiplying by about
                    // 12.92.
                    divisor = 0.07739938080495357
                }
                Math.copySign(magnitude / divisor, d)
            }
            // sRGB-encoded value to linear.
            16 -> {
                val magnitude = if (d < 0.0) -d else d
                // This is the inverse of case 15: from 0.04045 upward the power curve applies, so
                // 0.735 maps back to about 0.5.
                Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357,
                    d
                )
            }
            else -> TransferFunctions.evaluate(d)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        throw NullPointerException()
    }

    override fun get(): Any? {
        throw IllegalStateException()
    }

    override fun create(container: AppDaoImpl): Any? {
        // Any id not matched here falls through to the last branch.
        return when (id) {
            0 -> TransportRegistrar.c(container)
            1 -> TransportRegistrar.b(container)
            2 -> TransportRegistrar.a(container)
            7 -> FirestoreRegistrar.a(container)
            13 -> FirebaseInstallationsRegistrar.a(container)
            22 -> {
                // Collects every VersionInfo registered in the container.
                val versions = container.setOf(QualifiedType.of(VersionInfo::class.java))
                // The lock is taken only while the shared registrar is unset. The second read
                // inside it stops two threads from each creating one.
                var registrar = VersionRegistrar.instance
                if (registrar == null) {
                    synchronized(VersionRegistrar::class.java) {
                        registrar = VersionRegistrar.instance
                        if (registrar == null) {
                            registrar = VersionRegistrar(0)
                            VersionRegistrar.instance = registrar
                        }
                    }
                }
                AgentPublisher(versions, registrar)
            }
            25 -> FirebaseSessionsRegistrar.f(container)
            26 -> FirebaseSessionsRegistrar.e(container)
            27 -> FirebaseSessionsRegistrar.d(container)
            28 -> FirebaseSessionsRegistrar.c(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val initMarker = MainActivity.initMarker
        val systemInsets = insets.impl.getInsets(135)
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        // Only the top system inset becomes padding. Left, right and bottom keep the view's
        // current padding.
        view.setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
        return InsetsSnapshot.CONSUMED
    }

    override fun onSurfaceRequested(request: SurfaceRequestData) {
        val texture = SurfaceTexture(0)
        // The texture's buffers are sized to the requested resolution before the surface is made
        // from it.
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The surface and the texture are both handed on, so the callback holds both once the
        // request is done.
        request.provideSurface(surface, ByteUtils.directExecutor(), SurfaceReleaser(0, surface, texture))
    }

    /**
     * Returns a request to the redirect target with the same body and API key. With no redirect it
     * returns null.
     */
    override fun shouldRetry(input: Any?, result: Any?): Any? {
        val request = input as TransportRequest
        val response = result as TransportResponse
        val redirectUrl = response.redirectUrl
        val redirected: TransportRequest?
        if (redirectUrl != null) {
            LogUtils.debug(redirectUrl, "CctTransportBackend", "Following redirect to: %s")
            val body = request.body
            val apiKey = request.apiKey
            redirected = TransportRequest(response.redirectUrl, body, apiKey)
        } else {
            redirected = null
        }
        return redirected
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        // On success the ResultHolder's value is unwrapped. A failed task must carry an exception,
        // or the !! throws.
        return if (task.isSuccessful) Tasks.forResult((task.result as ResultHolder).value)
        else Tasks.forException(task.exception!!)
    }
}
