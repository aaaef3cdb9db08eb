/*
 * Gathers unrelated platform helpers in one class: a feed-state reducer, font lookup by weight,
 * executor creation and shutdown, and kind-dependent factories. The companion adds table
 * interpolation, Base64, hex and UTF-8 decoding into okio ByteString, and horizontal gradient
 * brushes. The kind given at construction chooses what F and l return. Font methods all funnel
 * through createTypeface. Executors from c are released through e.
 */
package app.platform

import D1.C_2
import D1.E_2
import D1.w_2
import androidx.compose.ui.graphics.LinearGradient
import X0.u_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import androidx.camera.video.H_2
import app.feed3.FeedEvent
import app.feed3.FeedListState
import app.feed3.NetworkErrorChanged
import app.feed3.RefreshChanged
import app.feed3.SyncChanged
import app.feed3.ToastChanged
import app.mvi.Reducer
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.sign
import okio.ByteString
import okio.ByteString.Companion.toByteString

// kind selects which variant the shared factory methods produce
open class AppServices(val kind: Int) :
    j8.d_2, D1.I_2, X9.h2_2, ka.g_2, c3.d_2, Reducer<FeedListState, FeedEvent>, m9.o_2 {

    /**
     * Ignores both arguments and fixes kind at 10, so F returns a map and l takes its default
     * branch.
     */
    constructor(h: H_2, d: G.d_2) : this(10)

    /**
     * Each event replaces exactly one field of the previous state through copy; the second pair
     * element is always null.
     */
    override fun reduce(
        previousState: FeedListState,
        event: FeedEvent
    ): Pair<FeedListState, Nothing?> {
        val result = when (event) {
            is RefreshChanged -> previousState.copy(refresh = event.value)
            is ToastChanged -> previousState.copy(toast = event.value)
            is NetworkErrorChanged -> previousState.copy(networkError = event.value)
            is SyncChanged -> previousState.copy(sync = event.value)
        }
        return result to null
    }

    companion object {
        /**
         * Piecewise-linear lookup on the absolute value of f with the sign restored afterwards;
         * keys must be ascending for binarySearch. With keys [1, 2, 4] and values [10, 20, 40], f
         * = -3 falls between 2 and 4, gives 30 and returns -30.
         */
        fun interpolate(f: Float, keys: FloatArray, values: FloatArray): Float {
            val absX = abs(f)
            val sign = sign(f)
            var index = keys.binarySearch(absX)
            return sign * when {
                index >= 0 -> values[index]
                else -> {
                    // A miss is reported as -(insertion point) - 1; adding one and negating yields
                    // the insertion point, e.g. -3 becomes 2.
                    index++
                    index = -index
                    val lowerIndex = index - 1
                    // absX is past every key: with the table above, f = 5 returns 40 / 4 * 5 = 50,
                    // the sign coming from f itself.
                    if (lowerIndex >= keys.size - 1) {
                        // beyond the table: scale linearly by the last entry
                        val lastX = keys[keys.size - 1]
                        val lastY = values[keys.size - 1]
                        return if (lastX != 0.0f) lastY / lastX * f else 0.0f
                    } else {
                        val fromX: Float
                        val toX: Float
                        val fromY: Float
                        val toY: Float
                        // Below the first key the line runs from the origin, so f = 0.5 gives 5.
                        if (lowerIndex == -1) {
                            fromX = 0.0f
                            toX = keys[0]
                            fromY = 0.0f
                            toY = values[0]
                        } else {
                            fromX = keys[index - 1]
                            toX = keys[index]
                            fromY = values[index - 1]
                            toY = values[index]
                        }
                        // Equal neighbouring keys would divide by zero, so delta becomes 0 and the
                        // lower value is used.
                        val delta = if (fromX == toX) 0.0f else (absX - fromX) / (toX - fromX)
                        val ratio = delta.coerceIn(0.0f, 1.0f)
                        val result = fromY + ratio * (toY - fromY)
                        result
                    }
                }
            }
        }

        /**
         * Only with w_2.a(i, 0) true, c equal to C_2.e and no family is the shared default
         * returned; otherwise a null or empty family gives the default face in the style from
         * h3.f_2.o.
         */
        fun createTypeface(i: Int, c: C_2, s: String?): Typeface {
            if (w_2.a(i, 0) && c == C_2.e && (s == null || s.length == 0)) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = h3.f_2.o(i, c)
            return if (s == null || s.length == 0) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(s, typefaceStyle)
            }
        }

        /**
         * Accepts the standard alphabet and the URL-safe one, skips whitespace anywhere, and
         * returns null for other characters or an impossible length.
         */
        fun String.decodeBase64(): ByteString? {
            var limit = this.length
            while (limit > 0) {
                val c = this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per character, rounded down: four characters give 3 bytes, three give 2;
            // skipped whitespace makes this too large.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = this[pos]
                val bits = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }
                // After every fourth character the low 24 bits of word hold three bytes, written
                // high first; older bits are dropped by toByte.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            when (inCount % 4) {
                // One leftover character carries only six bits, too few for a byte, so the input
                // is rejected.
                1 -> return null
                // Two leftovers hold 12 bits; shifting left 12 aligns them to a 24-bit group so
                // shr 16 takes the one full byte.
                2 -> {
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    out[outCount++] = (word shl 6 shr 16).toByte()
                    out[outCount++] = (word shl 6 shr 8).toByte()
                }
            }
            // Trims the buffer only when embedded whitespace left it partly unused.
            return (if (outCount == out.size) out else out.copyOf(outCount)).toByteString()
        }

        fun String.decodeHex(): ByteString {
            // Each byte needs two characters, so an odd length throws IllegalArgumentException
            // first.
            require(length % 2 == 0) { "Unexpected hex string: $this" }
            val out = ByteArray(length / 2)
            for (i in out.indices) {
                val d1 = hc.b_2.a(this[i * 2]) shl 4
                val d2 = hc.b_2.a(this[i * 2 + 1])
                out[i] = (d1 + d2).toByte()
            }
            return out.toByteString()
        }

        fun String.encodeUtf8(): ByteString {
            val bytes = toByteArray(Charsets.UTF_8)
            return bytes.toByteString()
        }

        /**
         * Gradient from the point built from (0, 0) to one with infinite x, with null stops and
         * tile mode 0.
         */
        fun createBrush(list: ArrayList<u_2>): LinearGradient {
            val start = h1.c_2.b(0.0f, 0.0f)
            val end = h1.c_2.b(Float.POSITIVE_INFINITY, 0.0f)
            return LinearGradient(list, null, start, end, 0)
        }

        fun createBrushFromStops(mStops: Array<Pair<Float, u_2>>): LinearGradient {

            // Splits each pair into a color list and a position list of the same length and order.
            val mStops = mStops.copyOf()
            val start = h1.c_2.b(0.0f, 0.0f)
            val end = h1.c_2.b(Float.POSITIVE_INFINITY, 0.0f)
            return LinearGradient(
                mStops.map { it.second },
                mStops.map { it.first },
                start,
                end,
                0
            )
        }

        fun copyToByteString(bs: ByteArray): ByteString =
            bs.toByteString()
    }

    override fun b(family: E_2, c: C_2, i: Int): Typeface? {
        // Weight is bucketed by hundreds: c.a = 500 gives 5 and sans-serif-medium, while 600 or
        // 700 fall to plain sans-serif.
        val weight = c.a / 100
        val fontFamilyName = when (weight) {
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            8, 9, 10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        if (fontFamilyName.isNotEmpty()) {
            val customTypeface = createTypeface(i, c, fontFamilyName)
            // The named family is kept only if its face differs from both the styled default and
            // the unnamed createTypeface result.
            if (customTypeface != Typeface.create(Typeface.DEFAULT, h3.f_2.o(i, c))
                    && customTypeface != createTypeface(i, c, null)
                ) {
                return customTypeface
            }
        }
        return createTypeface(i, c, "sans-serif")
    }

    /**
     * Each call creates a new cached pool that the caller owns and must pass to e.
     */
    override fun c(): Any =
        Executors.newCachedThreadPool(X9.g0_2.e("grpc-okhttp-%d"))

    override fun d(i: Int, c: C_2): Typeface =
        createTypeface(i, c, null)

    /**
     * Any object not from c fails with ClassCastException; queued tasks still finish.
     */
    override fun e(o: Any) =
        (o as ExecutorService).shutdown()

    /**
     * Both choices keep insertion order; kind 16 yields a set, any other kind a map.
     */
    override fun F(): Any =
        when (kind) {
            16 -> LinkedHashSet<Any>()
            else -> LinkedHashMap<Any, Any>()
        }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    /**
     * Kind 3 casts the result of container.a and throws ClassCastException if it is not a v9.g_2.
     */
    override fun l(container: com.jalrezo.masterapp.data.db.dao.o_2): Any {
        return when (kind) {
            3 -> B9.e_2(container.a(v9.g_2::class.java) as v9.g_2)
            21 -> v9.h()
            else -> u9.d_2.a_2(u9.a_2::class.java, container.b(t9.d_2::class.java))
        }
    }

    /**
     * Each field of s is cast to the type d3.f_2 takes; a mismatch throws ClassCastException.
     */
    override fun x(s: X9.s_2): Any =
        d3.f_2(
            s.c as Context,
            s.b as String,
            s.d as c3.c_2,
        )
}
