package com.jalrezo.homebrew.bluetooth.services

/**
 * The class is public, but only this module can construct it.
 */
class CommandRemovalCallback internal constructor(private val service: EasyDensGen2Service) : CommandCallback {
    override fun runnedCommand(command: Command?) {
        //when a command is executed, it should removed from the list
        service.commandQueue.remove(command)

    }
}
