/*
 * A no-argument action that uses the stored Int in one of three ways chosen by kind. It can pass
 * the value to a captured function, push it into a ValueHolder, or resolve a font style through a
 * provider's delegate.
 */
package app.ui.compose

import font.FontStyleHolder
import kotlin.jvm.internal.Lambda
import provider.ProviderHolder

class ValueAction(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * This constructor takes its arguments in a different order from the primary one and always
     * produces kind 1.
     */
    constructor(value: Int, holder: ValueHolder) : this(holder, value, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val boxedValue = value
                (target as Function1<Any?, Any?>).invoke(boxedValue)
                return Unit
            }

            1 -> {
                val n = target as ValueHolder
                val current = n.source.current()
                val savedValue = value
                // The update runs only when the saved value differs from the source's current one,
                // so repeated calls with an unchanged value do nothing.
                if (!valuesEqual(savedValue, current)) {
                    n.update(savedValue)
                }
                return Unit
            }

            else -> {
                return ((target as ProviderHolder).delegate as FontStyleHolder).resolve(value)
            }
        }
    }
}
