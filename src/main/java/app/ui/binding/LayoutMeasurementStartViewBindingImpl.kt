/*
 * Binds a measurement line row to a MeasureViewModel and decides whether the container, the start
 * label, the end label and the divider are shown. setModel and onFieldChange set dirty bits under
 * the lock. executeBindings derives visibility from the model's flag, statusFlow and hasAbvMethod,
 * reading statusFlow and hasAbvMethod only when the earlier values leave the result open. Those
 * two sources are registered for change notices only on the branches that read them.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.extensions.setVisible
import app.project.MeasureViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView

class LayoutMeasurementStartViewBindingImpl(
    bindingComponent: DataBindingComponent?,
    view: View,
    lineView: MeasurementLineView,
    container: LinearLayout,
    startLabel: TextView,
    endLabel: TextView,
    divider: View,
) : MeasurementLineBinding(bindingComponent, view, lineView, container, startLabel, endLabel, divider) {
    /**
     * Bits: 1 hasAbvMethod (field 0), 2 statusFlow (field 1), 4 the model (field 2), 8 field 3, 16
     * full rebind; 0x1f is all of them and 0x1e all but hasAbvMethod.
     */
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        var rDirty = synchronized(this) {
            val l = dirtyFlags
            dirtyFlags = 0L
            l
        }
        val model = measureModel
        var visible: Boolean
        if (rDirty and 0x1fL != 0L) {
            // A null model counts as flag false.
            visible = model?.flag ?: false
            rDirty = if (rDirty and 0x1fL != 0L) {
                (if (visible) rDirty or 0x40L else rDirty or 0x20L)
            } else {
                rDirty
            }
        } else {
            visible = false
        }
        var value2: Boolean
        // 0x20 is set only when flag is false, so statusFlow is read only then; a null value
        // counts as 0.
        if (rDirty and 0x20L != 0L) {
            updateLiveDataRegistration(1, model?.statusFlow)
            value2 = (model?.statusFlow?.value ?: 0) != 0
        } else {
            value2 = false
        }
        val v2: Int
        if (rDirty and 0x1fL != 0L) {
            if (visible) {
                // After this, value2 is flag or a non-zero status.
                value2 = true
            }
            if (rDirty and 0x1fL != 0L) {
                rDirty = if (value2) rDirty or 0x100L else rDirty or 0x80L
            }
            if (rDirty and 0x1eL != 0L) {
                rDirty = rDirty or (if (value2) 1024L else 512L)
            }
            v2 = if (rDirty and 0x1eL != 0L && value2) View.INVISIBLE else View.VISIBLE
        } else {
            value2 = false
            v2 = 0
        }
        var temp: Boolean = false
        // 0x80 is only set above when neither flag is on
        if (rDirty and 0x80L != 0L) {
            updateRegistration(0, model?.hasAbvMethod)
            temp = !(model?.hasAbvMethod?.get() ?: false)
        }
        // The container shows only when value2 is false and hasAbvMethod is true. Flag false,
        // status 0 and hasAbvMethod true show it; a status of 3 hides it and makes the labels and
        // the divider invisible.
        val showContainer = if (rDirty and 0x1fL != 0L) !(value2 || temp) else false
        if (rDirty and 0x1fL != 0L) {
            container.setVisible(showContainer)
        }
        // INVISIBLE keeps each label's space in the layout while it is hidden.
        if (rDirty and 0x1eL != 0L) {
            startLabel.visibility = v2
            endLabel.visibility = if (value2) View.INVISIBLE else View.VISIBLE
            divider.visibility = v2
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        this.requestRebind()
    }

    override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int,
    ): Boolean {
        // Returns true only for a whole-object notice (i2 of 0) on fields 0 to 3.
        var onFieldChange = false
        when (i) {
            0 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        onFieldChange = true
                    }
                }
                return onFieldChange
            }

            1 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        onFieldChange = true
                    }
                }
                return onFieldChange
            }

            2 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        onFieldChange = true
                    }
                }
                return onFieldChange
            }

            3 -> {
                if (i2 == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                        onFieldChange = true
                    }
                }
                return onFieldChange
            }
        }
        return false
    }

    override fun setVariable(
        i: Int,
        obj: Any?,
    ): Boolean {
        // 137 is the view model variable
        if (137 != i) {
            return false
        }
        // The cast throws for a value that is not a MeasureViewModel.
        setModel(obj as MeasureViewModel?)
        return true
    }

    override fun setModel(measureModel: MeasureViewModel?) {
        // Registering the model as field 2 makes its own change notices set bit 4 through
        // onFieldChange.
        this.updateRegistration(2, measureModel)
        this.measureModel = measureModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        this.notifyPropertyChanged(137)
        this.requestRebind()
    }

    companion object {
        val MeasurementLineViews = SparseIntArray()

        init {
            // Slot 5 holds the line view, found by its id.
            MeasurementLineViews.put(R.id.fragment_measurement_line_view, 5)
        }
    }
}
