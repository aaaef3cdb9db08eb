package app.ui.base

/**
 * Function that always returns `false`.
 */
class AlwaysFalseLambda() : Function0<Boolean> {
    override fun invoke(): Boolean = false

    companion object {
        /**
         * The class holds no state, so one shared instance serves all callers.
         */
        val instance = AlwaysFalseLambda()
    }

}
