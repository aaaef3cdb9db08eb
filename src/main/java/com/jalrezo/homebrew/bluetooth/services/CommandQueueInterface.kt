/*
 * Told on the UI thread by CommandQueue.add and remove(element).
 */
package com.jalrezo.homebrew.bluetooth.services

@JvmSuppressWildcards
interface CommandQueueInterface {
    fun commandAdded(element: CommandQueueElement)
    fun commandRemoved(element: CommandQueueElement?)
}
