/*
 * Gathers unrelated static helpers in one companion object: Kotlin type approximation, packing of
 * measure constraints, record sync marking, status-bar styling, Compose string lookup, element
 * wrapping and forced display-list rebuilds. Most helpers are independent and share no state.
 * invalidateDisplayList keeps its reflective lookups in DisplayListHooks, so that work runs only
 * on the first call. approximateType calls itself, and one seen set is threaded through every
 * level of the recursion.
 */
package app.feeddetail

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.resources
import app.data.model.SyncableRecord
import app.data.model.TimestampSetter
import app.density.PackedConstraints
import app.ranges.coerceInInt
import app.ui.widgets.HiltUtils
import cache.ResourceCache
import colors.TiltColorMapper
import com.jalrezo.masterapp.data.model.local.SyncState
import compat.WindowInsetsHelper
import components.ComponentInterface
import components.ComponentWrapper
import descriptors.DeclarationDescriptor
import descriptors.TypeParameterDescriptor
import elements.CompositeElement
import elements.Element
import lookup.DescriptorNames
import math.MathUtils
import platform.DisplayListHooks
import resolve.DescriptorChecks
import resolve.InlineClasses
import typemarkers.SimpleTypeMarker
import typemarkers.TypeMarker
import types.ClassicType
import types.SimpleType
import types.TypeKey
import typesystem.TypeMarkers
import typesystem.TypeSystemContext
import utils.ColorUtils
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Date

abstract class ViewUtils {
    abstract fun perform()

    public companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MODE = 0

        @JvmField
        var cachedResources: ResourceCache? = null

        // Throws a NullPointerException carrying message s when o is null, and otherwise does
        // nothing.
        @JvmStatic
        fun requireNotNull(o: Any?, s: String) {
            if (o == null) {
                throw NullPointerException(s)
            }
        }

        // Recursively replaces type parameters with their representative upper bound and inline
        // classes with their substituted underlying type. Any other type comes back unchanged. The
        // seen set holds each visited type constructor, so a cycle (such as a parameter bounded by
        // itself) yields null instead of recursing forever.
        @JvmStatic
        fun approximateType(type: TypeMarker, seen: HashSet<TypeKey>): TypeMarker? {
            val context = TypeSystemContext.DEFAULT
            val typeKey: TypeKey = context.typeConstructor(type)
            // add returns false for a constructor already on the current path; that is the cycle
            // exit.
            if (!seen.add(typeKey)) return null
            val typeParameter: TypeParameterDescriptor? = TypeMarkers.typeParameterClassifier(typeKey)
            val ab: TypeMarker?
            if (typeParameter != null) {
                val upperBound: ClassicType = ColorUtils.representativeUpperBound(typeParameter)
                ab = approximateType(upperBound, seen) ?: return null
                // the upper bound itself is an inline class or a primitive type
                var isMarkedNullable: Boolean =
                    TypeMarkers.isInlineClass(context.typeConstructor(upperBound)) ||
                            upperBound is SimpleTypeMarker && TypeMarkers.isPrimitiveType(upperBound)
                val var7: TypeMarker = ab
                // A primitive result is not nullable. So when the original type is nullable and
                // the bound is inline or primitive, the nullable bound is returned instead of the
                // primitive.
                if (var7 is SimpleTypeMarker && TypeMarkers.isPrimitiveType(var7) && TypeMarkers.isNullableType(type) && isMarkedNullable) {
                    return context.makeNullable(upperBound)
                }
                val var8: TypeMarker = ab
                // A marked-nullable parameter keeps its nullability even when its bound
                // approximates to a non-null type.
                if (!TypeMarkers.isNullableType(var8) && TypeMarkers.isMarkedNullable(type)) {
                    return context.makeNullable(ab)
                }
            } else {
                if (!TypeMarkers.isInlineClass(typeKey)) {
                    return type
                }
                if (type !is ClassicType) {
                    val var10: String = "ClassicTypeSystemContext couldn't handle: " + type + ", " + type::class
                    throw IllegalArgumentException(var10.toString())
                }
                // A missing underlying type, or a cycle deeper down, makes the whole approximation
                // null.
                val superType: SimpleType = InlineClasses.substitutedUnderlyingType(type) ?: return null
                ab = approximateType(superType, seen) ?: return null
                // A nullable inline type whose unwrapped form is already nullable or primitive is
                // returned as the original type. Otherwise the unwrapped result is made nullable.
                if (TypeMarkers.isNullableType(type)) {
                    return if (TypeMarkers.isNullableType(ab) || ab is SimpleTypeMarker && TypeMarkers.isPrimitiveType(ab)) {
                        type
                    } else {
                        context.makeNullable(ab)
                    }
                }
            }
            return ab
        }

        // Builds a new constraints value from packed. The maximum width stays unbounded unless
        // packed has a bounded width and either hasFixedWidth is true or the overflow check
        // matches. Widths and heights are capped before HiltUtils packs them.
        @JvmStatic
        fun packMeasureConstraints(
            packed: Long,
            hasFixedWidth: Boolean,
            overflow: Int,
            density: Float
        ): Long {
            var fixedMax = if (!hasFixedWidth && !TiltColorMapper.matches(overflow, 2) ||
                !PackedConstraints.hasBoundedWidth(packed)
            ) {
                Int.MAX_VALUE
            } else {
                PackedConstraints.maxWidth(packed)
            }

            // When min and max widths differ, the width is pinned. coerceInInt gets the rounded-up
            // density, with the minimum width and fixedMax as bounds. Example: min 0, max 500,
            // density 120.3 gives ceil 121, which stays 121.
            if (PackedConstraints.minWidth(packed) != fixedMax) {
                var dpi = MathUtils.ceilToInt(density)
                fixedMax = coerceInInt(dpi, PackedConstraints.minWidth(packed), fixedMax)
            }

            val maxHeight = PackedConstraints.maxHeight(packed)
            val minWidth = 0
            val fixedMin = minOf(minWidth, 262142)
            val constrainedMax =
                if (fixedMax == Int.MAX_VALUE) Int.MAX_VALUE else minOf(fixedMax, 262142)
            val fixedHeight =
                HiltUtils.maxAllowedHeight(if (constrainedMax == Int.MAX_VALUE) fixedMin else constrainedMax)
            // The height maximum is only narrowed when packed had a bounded height.
            val fixedMaxHeight =
                if (maxHeight != Int.MAX_VALUE) minOf(fixedHeight, maxHeight) else Int.MAX_VALUE
            return HiltUtils.createConstraints(
                fixedMin,
                constrainedMax,
                minOf(fixedHeight, 0),
                fixedMaxHeight
            )
        }

        @JvmStatic
        fun isStandardBuiltin(descriptor: DeclarationDescriptor): Boolean {
            val builtinNames =
                kotlin.reflect.jvm.internal.impl.builtins.d_2.a
            // Descriptors that fail the eligibility check are never looked up. For eligible ones,
            // a null qualified name is passed to contains as null.
            return if (DescriptorChecks.isEligible(descriptor)) {
                builtinNames.contains(
                    DescriptorNames.qualifiedNameOf(descriptor)?.toKey()
                )
            } else {
                false
            }
        }

        // A record still in the created state stays created; any other state becomes modified. The
        // timestamp is set to the current time in every case. The cast throws if the record is not
        // a TimestampSetter.
        @JvmStatic
        fun markModified(record: SyncableRecord) {
            if (record.syncState != SyncState.created) {
                record.syncState = SyncState.modified
            }
            (record as TimestampSetter<*>).setTimestamp(
                Date().time
            )
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, isLight: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            // API 35 and 30+ go through WindowInsetsHelper; older devices edit systemUiVisibility
            // flags directly.
            if (sdkInt >= 35) {
                WindowInsetsHelper.applyApi35(window, isLight)
            } else if (sdkInt >= 30) {
                WindowInsetsHelper.applyApi30(window, isLight)
            } else {
                val view = window.decorView
                val systemBarsMask =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                val currentFlags = view.systemUiVisibility
                // Only the three layout bits change: they are cleared when isLight is true and set
                // otherwise, and all other flags are kept.
                view.systemUiVisibility =
                    if (isLight) currentFlags and systemBarsMask.inv()
                    else currentFlags or systemBarsMask
            }
        }

        @JvmStatic
        @Composable
        fun getFormattedString(resId: Int, args: Array<Any>): String {
            // args is spread so each element fills one format placeholder.
            return resources().getString(resId, *args)
        }

        @JvmStatic
        @Composable
        fun getString2(resId: Int): String {
            return resources().getString(resId)
        }

        // Appends a wrapper for item to list. Components supply their own wrapper, and any other
        // element gets a new ComponentWrapper.
        @JvmStatic
        fun addItemWrapped(item: Element, list: ArrayList<Any>) {
            // composite elements are not supported here
            if (item is CompositeElement) {
                // A CompositeElement ends the call with an exception before anything is added.
                throw NullPointerException()
            }
            if (item is ComponentInterface) {
                list.add(item.wrapper)
            } else {
                list.add(ComponentWrapper(item))
            }
        }

        // Forces view to rebuild its display list. It sets the private mRecreateDisplayList field
        // and then calls updateDisplayListIfDirty, both found by reflection.
        @JvmStatic
        fun invalidateDisplayList(view: View) {
            try {
                // initialized is set before the lookups. A failing lookup is therefore not retried
                // on later calls, and the hooks stay null.
                if (!DisplayListHooks.initialized) {
                    DisplayListHooks.initialized = true
                    if (Build.VERSION.SDK_INT < 28) {
                        DisplayListHooks.updateDisplayListMethod =
                            View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        DisplayListHooks.recreateDisplayListField =
                            View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // look the members up through reflection on Class itself
                        val getDeclaredMethod: Method = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            arrayOf<Class<*>>().javaClass
                        )
                        // On API 28 and above, getDeclaredMethod and getDeclaredField are
                        // themselves invoked reflectively on View's class instead of being called
                        // directly.
                        DisplayListHooks.updateDisplayListMethod = getDeclaredMethod.invoke(
                            View::class.java,
                            "updateDisplayListIfDirty",
                            arrayOf<Class<*>>()
                        ) as Method?
                        val getDeclaredField: Method = Class::class.java
                            .getDeclaredMethod("getDeclaredField", String::class.java)
                        DisplayListHooks.recreateDisplayListField =
                            getDeclaredField.invoke(View::class.java, "mRecreateDisplayList") as Field?
                    }

                    val updateMethod: AccessibleObject? = DisplayListHooks.updateDisplayListMethod
                    if (updateMethod != null) {
                        updateMethod.isAccessible = true
                    }
                    val recreateField: AccessibleObject? = DisplayListHooks.recreateDisplayListField
                    if (recreateField != null) {
                        recreateField.isAccessible = true
                    }
                }

                // The flag is set first so that the update call that follows rebuilds the list.
                val recreateField: Field? = DisplayListHooks.recreateDisplayListField
                if (recreateField != null) {
                    recreateField.setBoolean(view, true)
                }

                val updateMethod: Method? = DisplayListHooks.updateDisplayListMethod
                if (updateMethod != null) {
                    updateMethod.invoke(view)
                }
            } catch (e: Throwable) {
                // Any failure, in lookup or invocation, is swallowed and recorded only as the
                // failed flag.
                DisplayListHooks.failed = true
            }
        }
    }
}
