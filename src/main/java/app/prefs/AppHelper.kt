/*
 * Gathers unrelated helpers in one class that keeps no instance state, so its methods need no call
 * order. The companion builds a default policy with a clock-based expiry and deletes text around a
 * collapsed cursor, widening the range to whole C_2 spans. Two code-point walkers size that range
 * in surrogate-aware steps. The companion also rewrites a stored unit name into its enum's exact
 * case. Instance overrides mostly return fixed values or print to standard output, and reduce
 * turns feed-detail actions into new states.
 */
package app.prefs

import A2.C_2
import C2.b_2
import Eb.q_2
import J8.i_2
import analytics.PreferencesProvider
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.feeddetail.FeedDetailAction
import app.feeddetail.FeedDetailState
import app.feeddetail.UpdateFeed
import app.feeddetail.UpdateTitle
import app.mvi.Reducer
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.enums.UnitEnum
import com.google.android.material.shape.f_2
import androidx.appcompat.view.menu.MenuBuilder
import org.json.JSONObject
import androidx.databinding.ViewDataBinding
import r2.w_2
import w8.a_2
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.logging.Level

class AppHelper : Y2.c_2, com.google.firebase.crashlytics.internal.metadata.c_2,
    Reducer<FeedDetailState, FeedDetailAction>, l.x, m9.o_2, mc.g_2, r2.c_2, j8.d_2, w8.b_2 {

    companion object {
        // Default settings that expire one hour from now.
        @JvmStatic
        fun createDefaultPolicy(f: f_2?): a_2 = a_2(
            System.currentTimeMillis() + 3600000,
            q_2(8),
            i_2(true, false, false),
            10.0,
            1.2,
            60
        )

        @JvmStatic
        fun toMillis(date: Date): Long = date.time

        // Deletes the text around the cursor, widened to cover every span it touches.
        @JvmStatic
        fun deleteSpannedText(
            inputConnection: b_2,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative lengths or a missing editable return false without touching the text.
            if (editable == null || beforeLength < 0 || afterLength < 0) return false
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled; any selected range returns false.
            if (start == -1 || end == -1 || start != end) return false
            if (inCodePoints) {
                // In code-point mode a surrogate pair counts once, and a -1 from either walker
                // marks a broken pair and aborts.
                start = findIndexBackward(editable, start, maxOf(beforeLength, 0))
                end = findIndexForward(editable, end, maxOf(afterLength, 0))
                if (start == -1 || end == -1) return false
            } else {
                // Char mode just offsets and clamps: cursor 5, before 3 and after 2 in a 6-char
                // text gives 2..6.
                start = maxOf(start - beforeLength, 0)
                end = minOf(end + afterLength, editable.length)
            }
            val spans = editable.getSpans(start, end, C_2::class.java)
            // With no C_2 span in the range nothing is deleted and false is returned, so plain
            // text is left alone.
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    // Each span touched pulls the range out to its own bounds, so a span at 1..8
                    // turns 2..6 into 1..8.
                    start = minOf(editable.getSpanStart(span), start)
                    end = maxOf(editable.getSpanEnd(span), end)
                }
                val deleteStart = maxOf(start, 0)
                val deleteEnd = minOf(end, editable.length)
                inputConnection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                inputConnection.endBatchEdit()
                return true
            }
            return false
        }

        // Index reached by stepping the given number of code points back, or -1 on broken surrogates.
        private fun findIndexBackward(text: CharSequence, from: Int, count: Int): Int {
            var index = from
            var remaining = count
            var waitingHighSurrogate = false
            // An out-of-range start or a negative count returns -1.
            if (index < 0 || text.length < index || remaining < 0) return -1
            while (true) {
                if (remaining == 0) return index
                // Reaching the text start yields 0 even if fewer code points were found, but -1
                // while a low surrogate still waits for its high half.
                index--
                if (index < 0) return if (waitingHighSurrogate) -1 else 0
                val c = text[index]
                // Going back, a low surrogate counts only together with the high surrogate before
                // it: in "a" plus one emoji, from 3 with count 1, the low at 2 waits and the high
                // at 1 returns 1.
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) return -1
                    waitingHighSurrogate = false
                    remaining--
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    return -1
                } else {
                    waitingHighSurrogate = true
                }
            }
        }

        // Index reached by stepping the given number of code points forward, or -1 on broken surrogates.
        private fun findIndexForward(text: CharSequence, from: Int, count: Int): Int {
            var index = from
            var remaining = count
            var waitingLowSurrogate = false
            val length = text.length
            if (index < 0 || length < index || remaining < 0) return -1
            while (true) {
                if (remaining == 0) return index
                // Running past the end returns the length, or -1 if a high surrogate is left
                // without its low half.
                if (index >= length) return if (waitingLowSurrogate) -1 else length
                val c = text[index]
                // Forward the order flips, so a high surrogate advances and waits for its low
                // half: for an emoji then "b", from 0 with count 1, the result is 2.
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) return -1
                    waitingLowSurrogate = false
                    remaining--
                    index++
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    return -1
                } else {
                    index++
                    waitingLowSurrogate = true
                }
            }
        }

        @JvmStatic
        fun migrateUnitPreference(context: Context, key: String) {
            // Missing preferences or an absent key end the method quietly.
            val preferences = PreferencesProvider.getPreferences(context) ?: return
            val value = preferences.getString(key, null) ?: return
            // The prefix test ignores case, and so does the enum lookup below.
            val ok = value.startsWith(
                prefix = "MODE_",
                ignoreCase = true
            )
            if (!ok) return

            // The match ignores case, so a stored "mode_x" would find an entry named MODE_X.
            val from = UnitEnum.entries.find { it.name.equals(value, ignoreCase = true) }
            // The lookup already matched ignoring case, so a write happens only when the stored
            // text differs in case, and canonical values are never rewritten.
            if (from != null && from.name != value) {
                val editor = preferences.edit()
                editor.putString(
                    key,
                    from.name
                )
                editor.commit()
                val simpleName: String = AppHelper::class.java.simpleName
                Log.d(simpleName, "migrated key: $key from $value to ${from.name}")
            }
        }
    }

    override fun F(): Any = ArrayList<Any?>()

    override fun a() = Unit

    /**
     * Both log overrides print to standard output; j also prints the stack trace to that same
     * stream.
     */
    override fun b(level: Level?, message: String?) {
        println("[$level] $message")
    }

    override fun c(): String? = null

    override fun d(menu: MenuBuilder?, closing: Boolean) {
    }

    override fun e(code: Int, value: Serializable?) {
    }

    override fun f(text: String?, time: Long) {
    }

    override fun g(menu: MenuBuilder?): Boolean = false

    /**
     * Builds a new policy on each call, so its expiry counts from the time of the call.
     */
    override fun h(timeProvider: f_2?, json: JSONObject?): a_2 = createDefaultPolicy(timeProvider)

    override fun i(binding: ViewDataBinding?, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>?): w_2? =
        r2.o_2(binding, localFieldId, queue).a

    override fun j(level: Level?, message: String?, error: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        error.printStackTrace(out)
    }

    override fun k() = Unit

    override fun l(container: AppDaoImpl): Any = v9.d_2(container.getProvider(v9.h::class.java))

    /**
     * The when has no else branch, so UpdateFeed and UpdateTitle must cover every action. Each
     * replaces one field, keeps the other, and is paired with null.
     */
    override fun reduce(
        previousState: FeedDetailState,
        event: FeedDetailAction
    ): Pair<FeedDetailState, Nothing?> =
        when (event) {
            is UpdateFeed -> Pair(FeedDetailState(previousState.title, event.feed), null)
            is UpdateTitle -> Pair(FeedDetailState(event.title, previousState.feed), null)
        }
}
