/*
 * Packs many small deferred computations into one callable. The kind fixed at construction picks a
 * branch in invoke, and owner and source are cast to the types that branch expects, so a wrong
 * pairing fails with a ClassCastException when invoke runs. Most branches resolve a ViewModel
 * provider factory for one fragment type. The others copy a text field value into state, build
 * annotated text, forward an IME action, open shared preferences, or find a position for a dragged
 * selection handle. Nothing is kept between calls except what a branch writes into the objects it
 * receives.
 */
package app.devices3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.settings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.measurementmode.MeasurementModeFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionFragment
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import geometry.PackedOffset
import kotlin.jvm.functions.Function0
import kotlin.math.abs
import offsets.packOffset
import richtext.StyledText
import richtext.StyledTextBuilder
import selection.SelectionManager
import sizes.PackedSize
import storage.StoreDelegate
import textcore.AnnotatorScope
import textcore.FieldState
import textcore.HandleKind
import textcore.TextAnnotators
import textinput.FieldValue
import textinput.ImeActionCode
import textinput.ImeSettings
import app.settings.unitdialog.MeasurementUnitFragment

/**
 * Produces a value on demand; [kind] selects how [owner] and [source] are read.
 */
class DeferredValueSupplier(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : Function0<Any?> {
    /**
     * Owner and source are read again on every call, so the result follows their current state.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reading the lazy's value forces it to initialize. If that value offers a default
                // factory, that factory is returned. The fragment's own factory is used only when
                // the value does not implement HasDefaultViewModelProviderFactory. Branches 4 to
                // 11, 13, 14, 17 and the else branch follow the same pattern with other fragment
                // types.
                val source0 = source as Lazy<*>
                val wins0 = source0.value as? HasDefaultViewModelProviderFactory
                wins0?.defaultViewModelProviderFactory?.let { return it }
                return (owner as ManageDevicesComposeFragment).defaultViewModelProviderFactory
            }

            1 -> {
                // Owner is written into the state only when its selection or composition differs
                // from the stored value, so a value that differs only in its text is not written.
                // Example: a stored selection of 3..5 and an incoming 3..5 with the same
                // composition leave the state untouched, while an incoming 3..6 replaces it.
                val owner1 = owner as FieldValue
                val mutable1 = source as MutableState<Any?>
                val p1 = (mutable1.value as FieldValue).selection
                val v1 = owner1.selection
                if (v1 == p1) {
                    if (owner1.composition != (mutable1.value as FieldValue).composition) {
                        mutable1.value = owner1
                    }
                } else {
                    mutable1.value = owner1
                }
                return Unit
            }

            2 -> {
                // When the handler is null, no work is done and source is returned as the fallback
                // text.
                val handler = owner as TextAnnotators?
                var current2: StyledText?
                if (handler != null) {
                    val interceptors2 = handler.annotators
                    // With no annotators, the handler's current text is reused as is, and it may
                    // be null.
                    if (interceptors2.isEmpty()) {
                        current2 = handler.text
                    } else {
                        // The annotators run in list order on one shared scope over a builder
                        // seeded with initialText, so each one sees the edits made by those before
                        // it.
                        val builder2 = StyledTextBuilder().also { it.append(handler.initialText) }
                        val scope2 = AnnotatorScope(builder2)
                        for (i in 0..<interceptors2.size) {
                            (interceptors2[i] as (AnnotatorScope) -> Unit)(scope2)
                        }
                        current2 = builder2.build()
                    }
                    // The result is stored back into handler.text even when it is null. A null
                    // result falls through to source.
                    handler.text = current2
                    if (current2 != null) return current2
                }

                return source as StyledText?
            }

            3 -> {
                // The settings' imeAction is wrapped in ImeActionCode and passed to the field's
                // onImeAction callback. The branch returns true whatever the callback does.
                val owner3 = owner as FieldState
                val handler3 = source as ImeSettings
                val style3 = handler3.imeAction
                owner3.onImeAction.invoke(ImeActionCode(style3))
                return true
            }

            4 -> {
                val source4 = source as Lazy<*>
                val wins4 = source4.value as? HasDefaultViewModelProviderFactory
                wins4?.defaultViewModelProviderFactory?.let { return it }
                return (owner as PremiumProFragment).defaultViewModelProviderFactory
            }

            5 -> {
                val source5 = source as Lazy<*>
                val wins5 = source5.value as? HasDefaultViewModelProviderFactory
                wins5?.defaultViewModelProviderFactory?.let { return it }
                return (owner as DisplayUnitsFragment).defaultViewModelProviderFactory
            }

            6 -> {
                val source6 = source as Lazy<*>
                val wins6 = source6.value as? HasDefaultViewModelProviderFactory
                wins6?.defaultViewModelProviderFactory?.let { return it }
                return (owner as MeasurementModeFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val source7 = source as Lazy<*>
                val wins7 = source7.value as? HasDefaultViewModelProviderFactory
                wins7?.defaultViewModelProviderFactory?.let { return it }
                return (owner as ABVCalculationMethodDialogFragment).defaultViewModelProviderFactory
            }

            8 -> {
                val source8 = source as Lazy<*>
                val wins8 = source8.value as? HasDefaultViewModelProviderFactory
                wins8?.defaultViewModelProviderFactory?.let { return it }
                return (owner as MeasureAbvFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val source9 = source as Lazy<*>
                val wins9 = source9.value as? HasDefaultViewModelProviderFactory
                wins9?.defaultViewModelProviderFactory?.let { return it }
                return (owner as OnboardingABVFragment).defaultViewModelProviderFactory
            }

            10 -> {
                val source10 = source as Lazy<*>
                val wins10 = source10.value as? HasDefaultViewModelProviderFactory
                wins10?.defaultViewModelProviderFactory?.let { return it }
                return (owner as OnboardingABVRootFragment).defaultViewModelProviderFactory
            }

            11 -> {
                val source11 = source as Lazy<*>
                val wins11 = source11.value as? HasDefaultViewModelProviderFactory
                wins11?.defaultViewModelProviderFactory?.let { return it }
                return (owner as OnboardingABVStepFragment).defaultViewModelProviderFactory
            }

            12 -> {
                // Mode 0 is Context.MODE_PRIVATE.
                val owner12 = owner as Context
                val name12 = source as String
                return owner12.getSharedPreferences(name12, 0)
            }

            13 -> {
                val source13 = source as Lazy<*>
                val wins13 = source13.value as? HasDefaultViewModelProviderFactory
                wins13?.defaultViewModelProviderFactory?.let { return it }
                return (owner as AppsPromotionDialogFragment).defaultViewModelProviderFactory
            }

            14 -> {
                val source14 = source as Lazy<*>
                val wins14 = source14.value as? HasDefaultViewModelProviderFactory
                wins14?.defaultViewModelProviderFactory?.let { return it }
                return (owner as AppsPromotionFragment).defaultViewModelProviderFactory
            }

            15 -> {
                // The branch keeps the no-position value below unless every input is present: a
                // drag position, non-empty text, a dragging handle and a layout result. The high
                // 32 bits of the size in source set a tolerance of half that value.
                val size15 = ((source as MutableState<*>).value as PackedSize).packed
                val manager15 = owner as SelectionManager
                val drag15 = manager15.currentDragPosition
                // Both 32-bit halves are NaN: no position
                var result15 = 9205357640488583168L
                if (drag15 != null) {
                    val text15 = manager15.state?.textDelegate?.text
                    if (text15 != null && text15.text.length != 0) {
                        val handle15 = manager15.draggingHandle.value as HandleKind?
                        if (handle15 != null) {
                            // The selection packs two offsets into one Long
                            val rawOffset15 = when (handle15) {
                                // Cursor and selection-start handles take the high 32 bits of the
                                // selection, and the end handle takes the low 32 bits.
                                HandleKind.Cursor, HandleKind.SelectionStart ->
                                    manager15.value.selection shr 32

                                HandleKind.SelectionEnd ->
                                    manager15.value.selection and 0xffffffffL
                            }
                            val offset15 = rawOffset15.toInt()
                            val layoutProxy15 = manager15.state?.layoutResult
                            if (layoutProxy15 != null) {
                                val current15 = manager15.state?.textDelegate?.text
                                if (current15 != null) {
                                    // The offset is mapped into the transformed text and clamped
                                    // to 0..length, so an offset that maps past the end still
                                    // finds a valid line.
                                    val textOffset15 = manager15.offsetMapping.originalToTransformed(offset15)
                                        .coerceIn(0, current15.text.length)
                                    // Only the x of the drag position is used, after it is
                                    // converted into the layout's inner coordinates. The y comes
                                    // from the line instead.
                                    val x15 = PackedOffset.xOf(layoutProxy15.toInnerOffset(drag15.packedValue))
                                    val layout15 = layoutProxy15.layout
                                    val line15 = layout15.lineForOffset(textOffset15)
                                    val lineLeft15 = layout15.lineLeft(line15)
                                    val lineRight15 = layout15.lineRight(line15)
                                    // Clamping between the smaller and the larger of lineLeft and
                                    // lineRight works whichever of the two is greater. Example: a
                                    // line from 10 to 110 and a drag x of 125 give 110.
                                    val centerX15 = x15.coerceIn(
                                        minOf(lineLeft15, lineRight15),
                                        maxOf(lineLeft15, lineRight15),
                                    )
                                    // A zero size skips the distance check. Otherwise, high bits
                                    // of 40 give a tolerance of 20. A drag x of 125, clamped to
                                    // 110, is 15 away and yields a position, while 140 is 30 away
                                    // and keeps no position. Odd values round down, so 41 also
                                    // gives 20.
                                    if (size15 == 0L || !(abs(x15 - centerX15) > (size15 shr 32).toInt() / 2)) {
                                        val paragraphs15 = layout15.paragraphs
                                        val lineTop15 = paragraphs15.lineTop(line15)
                                        // The y is the vertical middle of the line: a top of 50
                                        // and a bottom of 70 give 60.
                                        result15 = packOffset(
                                            centerX15,
                                            (paragraphs15.lineBottom(line15) - lineTop15) / 2 + lineTop15,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(result15)
            }

            16 -> {
                // The context and the delegate's name are passed to H_2.p, and its result is
                // returned unchanged.
                val context16 = owner as Context
                val name16 = (source as StoreDelegate).name
                return kotlin.collections.H_2.p(context16, name16)
            }

            17 -> {
                val source17 = source as Lazy<*>
                val wins17 = source17.value as? HasDefaultViewModelProviderFactory
                wins17?.defaultViewModelProviderFactory?.let { return it }
                return (owner as MeasureUnitConfigurationDialogFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Reached by 18 and by every other kind not listed above, including negative
                // values.
                val source18 = source as Lazy<*>
                val wins18 = source18.value as? HasDefaultViewModelProviderFactory
                wins18?.defaultViewModelProviderFactory?.let { return it }
                return (owner as MeasurementUnitFragment).defaultViewModelProviderFactory
            }
        }
    }
}
