package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic
import com.jalrezo.homebrew.MainActivity

@JvmSuppressWildcards
class CommandQueue (private var callback: CommandQueueInterface){

    // ***********************************************************************
    // region - Members
    var list: ArrayList<CommandQueueElement> = ArrayList()
    /**
     * The last extracted command which will be saved by calling next().
     * Note: Currently only queuing based on priority but no other sorting operations, therefore only the pointer to the last extracted command is saved.
     */
    private var last: CommandQueueElement? = null
    // endregion - Members
    // ***********************************************************************



    fun length(): Int {
        return list.size
    }



    fun isEmpty(): Boolean {
        return list.isEmpty()
    }



    fun add(element: CommandQueueElement) {
        // Off the UI thread this is posted, so length() right after add may not count the element
        // yet.
        MainActivity.instance.runOnUiThread(java.lang.Runnable {
            list.add(element)
            callback.commandAdded(element)
        })
    }



    fun remove(element: CommandQueueElement?) {
        // Runs on the UI thread; the callback fires even if the element was not in the list.
        MainActivity.instance.runOnUiThread(java.lang.Runnable {
            list.remove(element)
            callback.commandRemoved(element)
        })
    }



    fun remove(command: Command?) {
        // Unlike remove(element), this runs on the calling thread and never notifies the callback.
        var removeListener: CommandQueueElement? = null

        command?.let { theCommand ->
            for (element in list) {
                // Later matches overwrite earlier ones, so only the last element holding this
                // command is removed.
                if (element.command == theCommand) {
                    removeListener = element
                }
            }

            removeListener?.let {
                list.remove(it)
            }
        }
    }



    /**
     * Clears the entire queue
     */
    fun clear() {
        // Neither notifies the callback nor resets last, so removeLast afterwards returns false.
        list.clear()
    }



    // removes command specified by char
    fun removeByChar(characteristic: BluetoothGattCharacteristic?): Boolean {
        if (characteristic != null) {
            var command: CommandQueueElement? = null
            // Only the last element with this characteristic is removed; a null argument always
            // gives false.
            for (rescue in list) if (rescue.characteristic == characteristic) command = rescue
            return list.remove(command)
        }
        return false
    }



    // removes the command last returned by next()
    fun removeLast(): Boolean {
        // Returns false when last is null or already gone from the list.
        return list.remove(last)
    }



    // get next command in list
    operator fun next(): CommandQueueElement? {
        // Does not remove anything. Example: [LOW a, MED b, MED c] returns b; the first HIGH would
        // win at once.
        var med: CommandQueueElement? = null
        var low: CommandQueueElement? = null

        // search for high prio
        for (next in list) {
            if (next.priority == CommandQueuePriority.HIGH)
            {
                this.last = next
                return next
            }
            else if (next.priority == CommandQueuePriority.LOW && low == null)
            {
                low = next
            }
            else if (next.priority == CommandQueuePriority.MED && med == null)
            {
                med = next
            }
        }

        // With no MED or LOW, low is null, so an empty queue returns null and clears last.
        if (med != null)
        {
            this.last = med
            return med
        }
        else
        {
            this.last = low
            return this.last
        }
    }

}
