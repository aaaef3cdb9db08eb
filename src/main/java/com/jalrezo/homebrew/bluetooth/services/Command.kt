package com.jalrezo.homebrew.bluetooth.services

/**
 * Implementations put their work in run; CommandQueueElement holds one.
 */
@JvmSuppressWildcards
interface Command {

    /**
     * Runs the command stored in this command-object
     */
    fun run(): Boolean

}
