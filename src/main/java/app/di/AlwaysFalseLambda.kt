package app.di

// Lambda object, always false
object AlwaysFalseLambda : () -> Boolean {
    /**
     * No state is involved, and every call returns false.
     */
    override fun invoke(): Boolean {
        return false
    }
}
