package app.flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a view model's state flow. */
class StateFlowWrapper<T>(stateFlow: StateFlow<T>) : StateFlow<T> by stateFlow
