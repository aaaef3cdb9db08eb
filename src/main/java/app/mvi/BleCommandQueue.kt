package app.mvi

import android.os.Handler
import android.os.Looper
import app.ble.gatt.BleCommand
import app.capture.CaptureUtils
import app.measure.TaskRunnable
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import d1.j_2
import d1.m_2
import d1.s_2
import d1.t_2
import d1.u_2
import d1.z_2
import g0.B_2
import g0.D_2
import g0.r_2
import java.util.Collections

/**
 * runNext and removeCommands cast every entry to BleCommand, and get casts to D_2. The list must
 * only hold the type that matching calls expect, or a ClassCastException is thrown.
 */
class BleCommandQueue : r_2 {
    lateinit var list: ArrayList<Any?>

    constructor() {
        list = ArrayList(32)
    }

    constructor(capacity: Int) {
        list = ArrayList(capacity)
    }

    // Leaves [list] uninitialized.
    constructor(first: Int, second: Int)

    /**
     * Any entry that is not a D_2 throws ClassCastException.
     */
    override operator fun get(index: Int): B_2 {
        return list[index] as D_2
    }

    fun add(item: Any?) {
        list.add(item)
    }
    /**
     * Adds a command to the queue. If the queue is empty, the command will be executed immediately.
     */
    fun enqueue(
        uuid: String,
        type: BLECommandQeueEnum,
        firstPriority: Boolean=false,
        tag:String="",
        callback: () -> Unit
    ) {
        // Index 0 puts the command ahead of every entry already queued, including the current
        // head.
        if (firstPriority){ //first commands come before others already in the queue
            list.add(0, BleCommand(CaptureUtils.concatStrings(uuid, type.string), firstPriority, tag, callback))
        } else{
            list.add(BleCommand(CaptureUtils.concatStrings(uuid, type.string), firstPriority, tag, callback))
        }
        // runNext leaves the head in the list, so size 1 means the list was empty before this add.
        // Otherwise nothing is run here.
        if (list.size == 1) { //start queue, if it was empty and this is the first element.
            runNext()
        }
    }

    fun addAllItems(items: Any?) {
        // Null is ignored. Any unsupported type throws UnsupportedOperationException.
        if (items == null) return

        when {
            // Empty arrays are skipped. Capacity grows once before the spread copy.
            items is Array<*> -> if (items.isNotEmpty()) {
                list.ensureCapacity(list.size + items.size)
                Collections.addAll(list, *items)
            }
            // Collection is checked before Iterable so the whole batch goes through one addAll
            // call.
            items is Collection<*> -> list.addAll(items)
            items is Iterable<*> -> {
                for (item in items) {
                    list.add(item)
                }
            }
            items is Iterator<*> -> while (items.hasNext()) {
                list.add(items.next())
            }
            else -> throw UnsupportedOperationException("Don't know how to spread ${items.javaClass}")

        }
    }
    fun addClose() {
        list.add(j_2.c)
    }

    fun addCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        list.add(s_2(x1,y1,x2,y2,x3,y3))
    }


    fun addHorizontalTo(x: Float) {
        list.add(t_2(x))
    }


    fun addMoveTo(x: Float, y: Float) {
        list.add(m_2(x,y))
    }


    fun addLineTo(x: Float, y: Float) {
        list.add(u_2(x,y))
    }


    fun addQuadTo(x1: Float, y1: Float) {
        list.add(d1.n_2(x1,y1))
    }

    fun removeCommands(uuid: String, type: BLECommandQeueEnum) {
        val key = CaptureUtils.concatStrings(uuid, type.string)
        // Removes every entry whose uuid+type key matches, the head included. runNext then invokes
        // whatever entry is now first.
        list.removeAll { (it as BleCommand).id == key }
        runNext()
    }

    /**
     * Runs the head's callback synchronously on the calling thread, then posts TaskRunnable(27,
     * this, command) to the main looper after 2000 ms. The head is not removed, and an empty list
     * does nothing.
     */
    fun runNext() {
        if (list.isNotEmpty()) {
            val command = list.first() as BleCommand
            command.callback.invoke()
            Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(27, this, command), 2000)
        }
    }
    fun addVerticalTo(y: Float) {
        list.add(z_2(y))
    }



}
