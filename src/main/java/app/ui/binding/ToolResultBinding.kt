/*
 * Binds a RecordingViewModel, imported as ToolsResultModel, to a measurement result screen that
 * includes a selector binding and a swipe-up feedback binding. setVariable stores the model and
 * observes it in slot 8. executeBindings registers each observable field it reads (isLoading,
 * isSaved, valueText, nameText, descriptionText, errorMessage) in slots 0, 1 and 3 to 6, so their
 * later changes return through onFieldChange as dirty bits. Each pass snapshots and clears the
 * bits, reads only the values whose masks are set, pushes them into views and included bindings,
 * and then runs those bindings' own pending updates.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.recording.RecordingViewModel as ToolsResultModel
import app.tools.result.MeasureResultFeedback
import app.ui.widgets.AppUtils
import app.util.MeasurementUnit
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView

/**
 * Bits below 0x100 come from onFieldChange: 1 resetVisible, 2 hasResult, 4 selectorView, 8 resultValue, 0x10
 * resultTitle, 0x20 resultDescription, 0x40 feedback, 0x80 swipeUpLabel. executeBindings adds
 * 0x1000 when there is no feedback and 0x2000 when there is.
 */
class ToolResultBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    layout: FrameLayout,
    swipeUpLabel: TemperatureBindingBase,
    lineView: MeasurementLineView,
    measurementLine: MeasurementLineView,
    labelText: TextView,
    resetButton: TextView,
    selectorView: ConstraintItemBinding
) : MeasurementBinding(bindingComponent, root, layout, swipeUpLabel, lineView, measurementLine, labelText, resetButton, selectorView) {

    // Bits: 0x100 view model, 0x200 property 119, 0x400 property 120, 0x800 invalidate all
    var dirtyFlags: Long = 0L

    // The views and included bindings under the names this binding uses; the base holds them.
    private val layout get() = container
    private val swipeUpLabel get() = selector
    private val measurementLine get() = verticalLine
    private val resetButton get() = valueText
    private val selectorView get() = selectedMeasurement

    companion object {
        @JvmField
        @Suppress("EXPOSED_PROPERTY_TYPE")
        val includedLayouts = ViewDataBinding.IncludedLayouts(10)
        @JvmField
        val viewIds = SparseIntArray()

        init {
            includedLayouts.setIncludes(0,
                arrayOf("layout_swipe_up_result_view", "layout_measure_result_feedback"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_swipe_up_result_view, R.layout.layout_measure_result_feedback))
            // Views found by id land in slots 6 to 9.
            viewIds.put(R.id.measurementLine,6)
            viewIds.put(R.id.buttonContainer,7)
            viewIds.put(R.id.resetButton,8)
            viewIds.put(R.id.centerAnchor,9)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.presenter
        var offset = 0.0f
        val resetVisible: Boolean
        val highlighted: Boolean
        val value: String?
        val title: String?
        val description: String?
        val hasFeedback: Boolean
        var hasResult: Boolean
        val lineVisible: Boolean
        var hasResultField: ObservableBoolean?
        val feedback: String?
        val unit: MeasurementUnit?
        if ((0xf7bL and dirtyFlags) != 0L) {
            // Each mask below pairs a field's own bit with 0x100 (model) and 0x800 (invalidate
            // all). For example, 0x901 is isLoading plus those two.
            if ((dirtyFlags and 0x901L) != 0L) {
                val resetVisibleField = if (viewModel != null) viewModel.isLoading else null
                updateRegistration(0, resetVisibleField)
                resetVisible = if (resetVisibleField != null) resetVisibleField.get() else false
            } else {
                resetVisible = false
            }
            if ((dirtyFlags and 0x902L) != 0L) {
                hasResultField = if (viewModel != null) viewModel.isSaved else null
                updateRegistration(1, hasResultField)
                hasResult = if (hasResultField != null) hasResultField.get() else false
                lineVisible = !hasResult
            } else {
                hasResultField = null
                hasResult = false
                lineVisible = false
            }
            // progress refreshes on property 120 (bit 0x400) and isEnabled on property 119 (bit
            // 0x200). Both are read straight from the model without registering a field.
            unit = if ((dirtyFlags and 0xd00L) != 0L && viewModel != null) viewModel.progress else null
            highlighted = if ((dirtyFlags and 0xb00L) != 0L && viewModel != null) viewModel.isEnabled else false
            if ((dirtyFlags and 0x908L) != 0L) {
                val valueField = if (viewModel != null) viewModel.valueText else null
                updateRegistration(3, valueField)
                value = if (valueField != null) valueField.get() else null
            } else {
                value = null
            }
            if ((dirtyFlags and 0x910L) != 0L) {
                val titleField = if (viewModel != null) viewModel.nameText else null
                updateRegistration(4, titleField)
                title = if (titleField != null) titleField.get() else null
            } else {
                title = null
            }
            if ((dirtyFlags and 0x920L) != 0L) {
                val descriptionField = if (viewModel != null) viewModel.descriptionText else null
                updateRegistration(5, descriptionField)
                description = if (descriptionField != null) descriptionField.get() else null
            } else {
                description = null
            }
            // 0x942 adds the isSaved bit 2 to the feedback bits, because feedback visibility also
            // depends on isSaved.
            val feedbackChanged = dirtyFlags and 0x942L
            if (feedbackChanged != 0L) {
                val feedbackField = if (viewModel != null) viewModel.errorMessage else null
                updateRegistration(6, feedbackField)
                feedback = if (feedbackField != null) feedbackField.get() else null
                hasFeedback = feedback != null
                if (feedbackChanged != 0L) {
                    // Of the two extra bits, only 0x2000 is tested later, to refresh hasResult.
                    dirtyFlags = dirtyFlags or if (hasFeedback) 8192L else 4096L
                }
            } else {
                hasFeedback = false
                feedback = null
            }
            // The offset is recomputed only for a new model or invalidate all, not when
            // descriptionText alone changes (bit 0x20). Example: a padding_large of 24px plus a
            // with-description offset of 48px gives a translationY of 72px. An empty or null
            // description uses tool_result_swipe_up_offset instead.
            if ((dirtyFlags and 0x900L) != 0L && viewModel != null) {
                val context = this.getRoot().getContext()
                val dimension = context.getResources().getDimension(R.dimen.padding_large)
                val descriptionText: CharSequence? = viewModel.descriptionText.get()
                offset = dimension + (if (descriptionText != null && descriptionText.length != 0)
                    context.getResources().getDimension(R.dimen.tool_result_swipe_up_offset_with_description)
                else
                    context.getResources().getDimension(R.dimen.tool_result_swipe_up_offset))
            }
        } else {
            offset = 0.0f
            hasFeedback = false
            hasResult = false
            resetVisible = false
            feedback = null
            unit = null
            hasResultField = null
            highlighted = false
            value = null
            title = null
            description = null
            lineVisible = false
        }
        // When feedback is present, isSaved is read again even if its bit was clear. Example: only
        // errorMessage changed (0x40), so hasResult was left false above. This read sets it to
        // true when the model is saved, and the feedback view then appears.
        if ((dirtyFlags and 0x2000L) != 0L) {
            if (viewModel != null) {
                hasResultField = viewModel.isSaved
            }
            updateRegistration(1, hasResultField)
            if (hasResultField != null) {
                hasResult = hasResultField.get()
            }
        }
        val feedbackFlags = dirtyFlags and 0x942L
        // The feedback view is visible only when feedback is non-null and hasResult is true.
        val feedbackVisible = if (feedbackFlags != 0L) (if (hasFeedback) hasResult else false) else false
        // setTranslationY exists only from API level 11, hence the SDK check.
        if ((dirtyFlags and 0x900L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            layout.setTranslationY(offset)
        }
        if ((0x940L and dirtyFlags) != 0L) {
            // The feedback text is sent on 0x940, but visibility is recomputed on 0x942. An
            // isSaved change can therefore show or hide the view without resending the text.
            swipeUpLabel.setFeedback(feedback)
        }
        if (feedbackFlags != 0L) {
            AppUtils.setVisibleOrGone(swipeUpLabel.getRoot(), feedbackVisible)
        }
        if ((dirtyFlags and 0x902L) != 0L) {
            // isSaved drives two views at once: the measurement line is gone when the model is
            // saved, and the selector's visibility follows the same value.
            AppUtils.setVisibleOrGone(measurementLine, lineVisible)
            selectorView.setVisible(hasResult)
        }
        if ((dirtyFlags and 0x901L) != 0L) {
            AppUtils.setVisibleOrGone(resetButton, resetVisible)
        }
        if ((dirtyFlags and 0x910L) != 0L) {
            selectorView.setPrimaryText(title)
        }
        if ((dirtyFlags and 0x908L) != 0L) {
            selectorView.setSecondaryText(value)
        }
        if ((0x920L and dirtyFlags) != 0L) {
            selectorView.setTertiaryText(description)
        }
        if ((dirtyFlags and 0xb00L) != 0L) {
            selectorView.setEnabled(highlighted)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            selectorView.setStatus(unit)
        }
        // The included bindings run last, so the values set above take effect in this same pass.
        executeBindingsOn(selectorView)
        executeBindingsOn(swipeUpLabel)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        // The included bindings get the same owner as this binding.
        selectorView.setLifecycleOwner(owner)
        swipeUpLabel.setLifecycleOwner(owner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        // Pending work in either included binding also counts as pending here.
        if (selectorView.hasPendingBindings()) {
            return true
        }
        if (swipeUpLabel.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x800 alone matches every mask in executeBindings, so the next pass reads and
            // applies all values.
            dirtyFlags = 2048L
        }
        selectorView.invalidateAll()
        swipeUpLabel.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0, 1 and 3 to 6 are model fields, slots 2 and 7 the included bindings, and slot 8 the
     * model. fieldId 0 sets that slot's bit, and only the model also reacts to property ids 119
     * and 120. Any other pair returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var handled = true
        return when (localFieldId) {
            0 -> {
                value as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                } else {
                    handled = false
                }
                handled
            }
            1 -> {
                value as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    handled = false
                }
                handled
            }
            2 -> {
                value as ConstraintItemBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                handled
            }
            3 -> {
                value as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                } else {
                    handled = false
                }
                handled
            }
            4 -> {
                value as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                } else {
                    handled = false
                }
                handled
            }
            5 -> {
                value as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                } else {
                    handled = false
                }
                handled
            }
            6 -> {
                value as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                } else {
                    handled = false
                }
                handled
            }
            7 -> {
                value as TemperatureBindingBase?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                } else {
                    handled = false
                }
                handled
            }
            8 -> {
                value as ToolsResultModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                } else if (fieldId == 119) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                } else if (fieldId == 120) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                } else {
                    handled = false
                }
                handled
            }
            else -> false
        }
    }

    /**
     * Only variable id 137 is taken. updateRegistration in slot 8 moves observation from any
     * previous model to the new one.
     */
    override fun setVariable(variable: Int, value: Any?): Boolean {
        val handled: Boolean
        if (137 == variable) {
            val viewModel = value as ToolsResultModel?
            updateRegistration(8, viewModel)
            presenter = viewModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            notifyPropertyChanged(137)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
