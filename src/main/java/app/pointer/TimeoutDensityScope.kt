/*
 * Wraps a pointer-input continuation and adds Density conversions and timeout helpers. On resume
 * it removes itself from the node's handlers under that list's lock, then forwards the result to
 * the wrapped continuation. awaitPhase records its continuation in resumption. withTimeout
 * launches a timer on the node's coroutine scope that fails that recorded continuation with
 * PointerEventTimeoutCancellationException, and cancels the timer once its block ends. Most
 * Density calls delegate to the node; Dp.toPx and Float.toDp compute directly from its density.
 */
package app.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import app.geometry.PackedFloats
import app.node.requireLayoutNode
import app.platform.PointerConfiguration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class TimeoutDensityScope<R>(
    private val measureScope: PointerInputNode,
    private val delegate: CancellableContinuation<R>
) : Density, Continuation<R> {
    var phase: LayoutPhase = LayoutPhase.Main
    private val scope: PointerInputNode = measureScope
    /**
     * Each awaitPhase call replaces this, and a timer resumes whichever continuation is stored
     * when it fires.
     */
    var resumption: CancellableContinuation<Unit>? = null

    /**
     * Within this class only a timeout resumes the stored continuation, and it always does so with
     * a failure.
     */
    suspend fun awaitPhase(phase: LayoutPhase) {
        return suspendCancellableCoroutine<Unit> { continuation ->
            this.phase = phase
            resumption = continuation
        }
    }

    // Half of the amount by which the minimum touch size exceeds the node's size, per axis.
    fun calculateCenterOffset(): Long {
        val total = requireLayoutNode(measureScope).pointerConfiguration.minimumTouchSize
        val scaledTotal = with(measureScope) { total.toSize() }
        val nodeSize = measureScope.boundsSize

        // The high 32 bits of boundsSize are the width and the low 32 bits the height, so left
        // holds the x offset and right the y offset. A 48×48 minimum against a 40×30 node gives
        // (4, 9); a wider node clamps to 0.
        val left = ((scaledTotal.width - (nodeSize shr 32).toInt()).coerceAtLeast(0f)) / 2f
        val right = ((scaledTotal.height - (nodeSize and 0xffffffffL).toInt()).coerceAtLeast(0f)) / 2f
        return PackedFloats.pack(left, right)
    }

    fun getLayoutResult(): PointerConfiguration {
        return requireLayoutNode(measureScope).pointerConfiguration
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        // Removal happens before the delegate resumes, under the same lock the handlers list is
        // guarded by.
        synchronized(measureScope.handlers) {
            measureScope.handlers.remove(this)
        }
        delegate.resumeWith(result)
    }

    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend TimeoutDensityScope<R>.() -> T
    ): T {
        // A non-positive timeout fails the current awaiter at once, before block runs; the timer
        // is still launched afterwards.
        if (timeMillis <= 0L) {
            resumption?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
        }
        val timeoutScope = measureScope.coroutineScope.launch(
            block = timeoutCoroutine(timeMillis, this)
        )
        try {
            return block()
        } finally {
            // The timer is cancelled whether block returns or throws, so it cannot later fail a
            // continuation stored by a newer awaitPhase.
            timeoutScope.cancel(CancelTimeoutCancellationException)
        }
    }

    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend TimeoutDensityScope<R>.() -> T
    ): T? =
        try {
            // Only a timeout becomes null; any other exception from block propagates.
            withTimeout(timeMillis, block)
        } catch (exception: PointerEventTimeoutCancellationException) {
            null
        }

    // Fails the pending awaiter once the timeout has elapsed.
    private fun timeoutCoroutine(
        timeMillis: Long,
        owner: TimeoutDensityScope<R>
    ): suspend CoroutineScope.() -> Unit = {
        delay(timeMillis)
        owner.resumption?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeMillis)))
    }

    override val density: Float
        get() = scope.density
    override val fontScale: Float
        get() = scope.fontScale
    override fun Dp.roundToPx(): Int {
        return with(scope) { this@roundToPx.roundToPx() }
    }

    override fun TextUnit.toDp(): Dp {
        return with(scope) { this@toDp.toDp() }
    }

    override fun Int.toDp(): Dp {
        return with(scope) { this@toDp.toDp() }
    }

    override fun Size.toDpSize(): DpSize {
        return with(scope) { this@toDpSize.toDpSize() }
    }

    override fun TextUnit.toPx(): Float {
        return with(scope) { this@toPx.toPx() }
    }

    /**
     * Computed as density times value: density 2.5 and 16.dp give 40f, and Float.toDp below
     * reverses this.
     */
    override fun Dp.toPx(): Float {
        return scope.density * value
    }

    override fun DpSize.toSize(): Size {
        return with(scope) { this@toSize.toSize() }
    }

    override fun Dp.toSp(): TextUnit {
        return with(scope) { this@toSp.toSp() }
    }

    override fun Float.toSp(): TextUnit {
        return with(scope) { this@toSp.toSp() }
    }

    override fun Float.toDp(): Dp {
        return Dp(this / scope.density)
    }
}
