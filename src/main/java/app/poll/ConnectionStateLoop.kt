package app.poll

import app.pointer.TimeoutDensityScope

class ConnectionStateLoop(private val callback: (Boolean) -> Unit) {

    // Reports every event and waits for the next one until the scope is cancelled.
    suspend operator fun invoke(scope: TimeoutDensityScope): Nothing {
        var event = scope.awaitPhase(TimeoutDensityScope.Phase.Initial)
        while (true) {
            // Passes true once the event is no longer pending and false while it still is.
            callback(!event.isPending)
            event = scope.awaitPhase(TimeoutDensityScope.Phase.Initial)
        }
    }
}
