/*
 * Bundles many unrelated two-argument operations behind one Function2, and the integer kind fixed
 * at construction chooses which one runs. Several are folding steps over context elements:
 * counting, searching for a FieldDao, joining element text, and merging an element into an
 * ExecutionContext. Others build item keys, resolve serializers for a class and its type
 * arguments, name a measurement mode, or convert a gravity reading to Plato. Arguments arrive
 * untyped and each branch casts them, so a mismatched pair throws ClassCastException.
 */
package app.projects.alcohol

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.account.RegisteredDeviceState
import com.jalrezo.masterapp.account.invokeDeviceItemKey
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import contexts.CombinedExecutionContext
import contexts.ContextElement
import contexts.EmptyExecutionContext
import contexts.ExecutionContext
import contexts.Interceptor
import contexts.InterceptorKey
import coroutines.FieldDao
import coroutinestate.FoldState
import app.math.ColorConverter
import nullability.NullableSerializers
import serialmodules.EmptySerialModule
import typeargs.TypeArgumentLookup
import kotlin.reflect.KClass

public class BinaryOperationDispatcher(
    @JvmField public val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.kind) {
            0 -> {
                val formula: FermentationEnum = second as FermentationEnum
                // Builds the key from the formula's string form and ignores first; kind 8 produces
                // the same key.
                return "item_$formula"
            }
            1 -> {
                return first as Boolean
            }
            2, 3 -> {
                // Kinds 2 and 3 share this path, adding the element to the context.
                return (first as ExecutionContext).plus(second as ContextElement)
            }
            4 -> {
                return (first as Int) + 1
            }
            5 -> {
                val element: ContextElement = second as ContextElement
                var result: Any? = first
                // Only FieldDao elements change the accumulator. A non-Int accumulator counts as 1
                // and becomes 2, a count of 3 becomes 4, and a count of 0 is replaced by the
                // element itself.
                if (element is FieldDao) {
                    val count: Int? = first as? Int
                    val countValue: Int = count ?: 1
                    result = if (countValue == 0) element else countValue + 1
                }

                return result
            }
            6 -> {
                var found: FieldDao? = first as FieldDao?
                val element: ContextElement = second as ContextElement
                // Keeps the first FieldDao found, so once one is set every later element is
                // ignored.
                if (found == null) {
                    found = element as? FieldDao
                }

                return found
            }
            7 -> {
                return first as FoldState
            }
            8 -> {
                val formula: FermentationEnum = second as FermentationEnum
                return "item_$formula"
            }
            9 -> {
                val clazz: KClass<*> = first as KClass<*>
                val types: List<*> = second as List<*>
                // The serializers for the type arguments are required, and a null from
                // resolveTypes throws through the !! below.
                val serializers = ColorConverter.resolveTypes(EmptySerialModule, types, true)
                return ColorConverter.findParametrized(clazz, serializers!!, TypeArgumentLookup(types, 0))
            }
            10 -> {
                val clazz: KClass<*> = first as KClass<*>
                val types: List<*> = second as List<*>
                val serializers = ColorConverter.resolveTypes(EmptySerialModule, types, true)
                val parametrized = ColorConverter.findParametrized(clazz, serializers!!, TypeArgumentLookup(types, 0))
                // Same as kind 9 but makes the result nullable; a missing result stays null.
                return if (parametrized != null) NullableSerializers.toNullable(parametrized) else null
            }
            11 -> {
                return invokeDeviceItemKey(first as Int, second as RegisteredDeviceState)
            }
            12 -> {
                val acc: String = first as String
                val element: ContextElement = second as ContextElement
                val joined: String
                // Joins element texts with ", ": an empty accumulator takes the first element
                // alone, so A and then B give "A, B".
                if (acc.length == 0) {
                    joined = element.toString()
                } else {
                    joined = "$acc, $element"
                }

                return joined
            }
            13 -> {
                val acc: ExecutionContext = first as ExecutionContext
                val element: ContextElement = second as ContextElement
                // If acc holds nothing beyond the element's key, the result is the element alone.
                var combined: ExecutionContext = element
                // Drops any element with the same key from acc first, so the new element replaces
                // it rather than appearing twice.
                val removed: ExecutionContext = acc.minusKey(element.key)
                // Keeps the interceptor as the outermost element of the combined context.
                if (removed !== EmptyExecutionContext) {
                    val interceptor: Interceptor? = removed.get(InterceptorKey) as Interceptor?
                    if (interceptor == null) {
                        combined = CombinedExecutionContext(element, removed)
                    } else {
                        val left: ExecutionContext = removed.minusKey(InterceptorKey)
                        // With only the interceptor left, the result is the interceptor wrapping
                        // the element; otherwise it wraps the element plus the remainder.
                        if (left === EmptyExecutionContext) {
                            combined = CombinedExecutionContext(interceptor, combined)
                        } else {
                            combined = CombinedExecutionContext(interceptor, CombinedExecutionContext(element, left))
                        }
                    }
                }

                return combined
            }
            14 -> {
                val measurementMode: MeasurementMode = second as MeasurementMode
                // Returns the constant's name and ignores first.
                return measurementMode.name
            }
            else -> {
                var value: Double = first as Double
                val manualUnit: UnitEnum = second as UnitEnum
                // platoByND passes the value through unchanged, sg2020BeerByND converts it from
                // specific gravity to Plato, and every other unit yields NaN.
                when (manualUnit) {
                    UnitEnum.platoByND -> {
                    }
                    UnitEnum.sg2020BeerByND -> {
                        value = MethodsWrapper.Helpers.Generic.SpecificGravity.specificGravityToPlato(value)
                    }
                    else -> {
                        value = Double.NaN
                    }
                }

                return value
            }
        }
    }
}
