/*
 * Base controller whose two untyped slots, primary and secondary, hold different things depending
 * on the constructor used. These can be a context, a camera with constraints, a reusable two-int
 * array, or a ReceiverHost. register and unregister treat primary as an m_2 receiver and secondary
 * as the ReceiverHost whose context registers it. wrapMenuItem reads primary as a Context and
 * keeps a CallbackMap cache in secondary. rangeOf needs the array from the no-argument
 * constructor, and requireText needs a String in primary. So each method works only on an instance
 * built the way it expects.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.view.MenuItem
import camera.CameraConstraints
import com.squareup.picasso.m_2
import maps.CallbackMap
import menu.CompatMenuItem
import wrappers.WrappedMenuItem

abstract class ReceiverController {

    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null

    constructor(context: Context?) {
        primary = context
    }

    constructor(camera: CameraDevice, constraints: CameraConstraints?) {
        primary = camera
        secondary = constraints
    }

    /**
     * rangeOf fills and returns this same array, so each returned range is overwritten by the next
     * call.
     */
    constructor() {
        secondary = IntArray(2)
    }

    constructor(host: ReceiverHost?) {
        secondary = host
    }

    abstract val currentFilter: IntentFilter

    abstract fun rangeForward(offset: Int): IntArray?

    abstract fun resolveMode(): Int

    abstract fun handleChange()

    abstract fun rangeBackward(offset: Int): IntArray?

    open fun unregister() {
        val receiver = primary as m_2?
        if (receiver != null) {
            // Unregistering a receiver the context does not hold is ignored. primary is still
            // cleared, so the next register builds a fresh m_2.
            try {
                (secondary as ReceiverHost).context.unregisterReceiver(
                    receiver
                )
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            primary = null
        }
    }

    /**
     * Wrappers are cached per CompatMenuItem, so the same item always gets back the same wrapper.
     * Other menu items pass through unchanged.
     */
    open fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is CompatMenuItem) {
            if ((secondary as CallbackMap?) == null) {
                secondary = CallbackMap(0)
            }
            var wrapped = (secondary as CallbackMap).get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = WrappedMenuItem(primary as Context?, item)
                (secondary as CallbackMap).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * rangeOf(2, 5) gives [2, 5]. rangeOf(3, 3), or any negative bound, gives null.
     */
    open fun rangeOf(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = secondary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    open fun requireText(): String {
        return primary as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun register() {
        // Unregistering first keeps a receiver from being registered twice. When the filter has no
        // actions, it stays unregistered.
        unregister()
        val filter = currentFilter
        if (filter.countActions() == 0) return
        if ((primary as m_2?) == null) primary = m_2(this)
        (secondary as ReceiverHost).context.registerReceiver(
            primary as m_2?, filter
        )
    }

}
