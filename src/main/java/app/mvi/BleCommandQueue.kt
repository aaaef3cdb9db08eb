package app.mvi

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.ui.graphics.vector.PathNode
import app.ble.gatt.BleCommand
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import java.util.Collections

/**
 * runNext and removeCommands cast every entry to BleCommand. The list must only hold the type
 * that matching calls expect, or a ClassCastException is thrown.
 */
class BleCommandQueue {
    lateinit var list: ArrayList<Any?>

    constructor() {
        list = ArrayList(32)
    }

    constructor(capacity: Int) {
        list = ArrayList(capacity)
    }

    // Leaves [list] uninitialized.
    constructor(first: Int, second: Int)

    val commands: ArrayList<Any?> get() = list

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
            list.add(0, BleCommand(uuid + type.string, firstPriority, tag, callback))
        } else{
            list.add(BleCommand(uuid + type.string, firstPriority, tag, callback))
        }
        // runNext leaves the head in the list, so size 1 means the list was empty before this add.
        // Otherwise nothing is run here.
        if (list.size == 1) { //start queue, if it was empty and this is the first element.
            runNext()
        }
    }

    fun enqueue(requestId: String, command: BLECommandQeueEnum, task: () -> Unit) =
        enqueue(requestId, command, false, "", task)

    /**
     * A conflatable command is dropped while an equal one (same id and type) is still queued.
     */
    fun enqueue(command: BLECommandQeueEnum, commandId: String, conflatable: Boolean, onCommandDoneTask: () -> Unit) {
        if (conflatable && list.any { (it as BleCommand).id == commandId + command.string }) return
        enqueue(commandId, command, false, "", onCommandDoneTask)
    }

    /**
     * Called once a command's operation has gone out; the next command runs.
     */
    fun dequeue(uuid: String, type: BLECommandQeueEnum) = removeCommands(uuid, type)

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
        list.add(PathNode.Close)
    }

    fun addCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        list.add(PathNode.CurveTo(x1,y1,x2,y2,x3,y3))
    }


    fun addHorizontalTo(x: Float) {
        list.add(PathNode.HorizontalTo(x))
    }


    fun addMoveTo(x: Float, y: Float) {
        list.add(PathNode.MoveTo(x,y))
    }


    fun addLineTo(x: Float, y: Float) {
        list.add(PathNode.LineTo(x,y))
    }


    fun addQuadTo(x1: Float, y1: Float) {
        list.add(PathNode.ReflectiveQuadTo(x1,y1))
    }

    fun removeCommands(uuid: String, type: BLECommandQeueEnum) {
        val key = uuid + type.string
        // Removes every entry whose uuid+type key matches, the head included. runNext then invokes
        // whatever entry is now first.
        list.removeAll { (it as BleCommand).id == key }
        runNext()
    }

    /**
     * Runs the head's callback synchronously on the calling thread, then after 2000 ms moves the
     * command to the end and runs the queue again if it is still queued. The head is not removed,
     * and an empty list does nothing.
     */
    fun runNext() {
        if (list.isNotEmpty()) {
            val command = list.first() as BleCommand
            command.callback.invoke()
            Handler(Looper.getMainLooper()).postDelayed({ retry(command) }, 2000)
        }
    }

    private fun retry(command: BleCommand) {
        if (!list.contains(command)) return
        Log.v("LOG_BLE", "Still in list: ${command.label}, ${command.operation}")
        list.remove(command)
        list.add(command)
        runNext()
    }
    fun addVerticalTo(y: Float) {
        list.add(PathNode.VerticalTo(y))
    }



}
