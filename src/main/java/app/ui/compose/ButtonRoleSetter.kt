package app.ui.compose

import kotlin.jvm.internal.Lambda

/** Sets the button role on the semantics receiver it is invoked with. */
class ButtonRoleSetter(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        app.ui.semantics.SemanticsSetters.setRole(
            receiver as app.ui.semantics.SemanticsPropertyReceiver,
            app.ui.semantics.Role.Companion.getButton_o7Vup1c()
        )
        return Unit
    }

    /**
     * One shared instance is enough because the setter holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = ButtonRoleSetter(1)
    }
}
