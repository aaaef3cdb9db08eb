/*
 * Wraps one of two AlwaysFalseLambda instances, chosen by kind, as a function adapter whose equals
 * and hashCode follow that delegate.
 */
package app.di

import kotlin.jvm.internal.FunctionAdapter

/**
 * Function adapter whose equality and hash code follow the delegate selected by [kind].
 */
class FunctionReferenceWrapper(@JvmField val kind: Int) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AlwaysFalseLambda.instance
        else -> app.ui.base.AlwaysFalseLambda.instance
    }

    /**
     * Equality compares the other wrapper's delegate, not its kind. So a wrapper of kind 5 equals
     * one of kind 1, because both return the app.ui.base instance.
     */
    override fun equals(other: Any?) = when (kind) {
        0 -> other is FunctionReferenceWrapper
                && other is FunctionAdapter
                && AlwaysFalseLambda.instance == other.getFunctionDelegate()

        else -> other is FunctionReferenceWrapper
                && other is FunctionAdapter
                && app.ui.base.AlwaysFalseLambda.instance == other.getFunctionDelegate()
    }

    override fun hashCode() = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
