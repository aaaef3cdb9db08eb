package com.jalrezo.homebrew.bluetooth.services

/**
 * command is nullable, so implementations must handle a null argument.
 */
@JvmSuppressWildcards
interface CommandCallback {

    /**
     * Will be called with the command itself when a command finished running.
     *
     * @param   command Command -> the command that finished running
     */

    fun runnedCommand(command: Command?)
}
