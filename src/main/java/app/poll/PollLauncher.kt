/*
 * Runs a ConnectionStateLoop over onUpdate inside the pointer scope's awaitEventScope.
 */
package app.poll

import app.pointer.PointerInputScope

class PollLauncher(private val onUpdate: (Boolean) -> Unit) {

    suspend operator fun invoke(scope: PointerInputScope) {
        val loop = ConnectionStateLoop(onUpdate)
        scope.awaitEventScope(loop)
    }
}
