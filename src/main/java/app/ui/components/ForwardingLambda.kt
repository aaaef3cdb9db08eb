/*
 * Adapts a one-argument function of unknown type to a function that always returns Unit. invoke
 * casts the value to the type chosen by branch, hands it to the delegate, and discards whatever
 * the delegate returns.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import app.brewing.AggregateType
import app.brewing.BrewingSettings
import app.units.SetupUnit
import app.ui.components2.StringResIdProvider
import com.jalrezo.masterapp.data.model.remote.Device

// Passes its argument on to the delegate; the branch tells which argument type is expected.
class ForwardingLambda(private val branch: Int, delegate: ((Any?) -> Any?)?) : (Any?) -> Any {
    private val delegate = delegate

    override fun invoke(value: Any?): Any {
        // Branches 1, 2 and any number outside 0 to 8 all cast to SetupUnit, and branches 6 and 8
        // both cast to AggregateType. A null or wrongly typed value fails the cast and throws
        // before the delegate runs.
        when (branch) {
            0 -> {
                delegate!!.invoke(value as LazyListScope)
                return Unit
            }

            1 -> {
                delegate!!.invoke(value as SetupUnit)
                return Unit
            }

            2 -> {
                delegate!!.invoke(value as SetupUnit)
                return Unit
            }

            3 -> {
                // Only branch 3 tolerates a null delegate: it does nothing and still returns Unit.
                // Every other branch throws on a null delegate through !!.
                delegate?.invoke(value as String)
                return Unit
            }

            4 -> {
                delegate!!.invoke(value as StringResIdProvider)
                return Unit
            }

            5 -> {
                delegate!!.invoke(value as Device)
                return Unit
            }

            6 -> {
                delegate!!.invoke(value as AggregateType)
                return Unit
            }

            7 -> {
                delegate!!.invoke(value as BrewingSettings)
                return Unit
            }

            8 -> {
                delegate!!.invoke(value as AggregateType)
                return Unit
            }

            else -> {
                delegate!!.invoke(value as SetupUnit)
                return Unit
            }
        }
    }
}
