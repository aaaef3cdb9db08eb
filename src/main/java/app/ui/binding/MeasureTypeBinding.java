/*
 * Binds a label's text to a Project's name, and its enabled state to whether that project's
 * MeasureType matches a chosen type. Each setter stores its value, sets bit 0x1 (type) or 0x2
 * (value) and requests a rebind, and invalidateAll sets 0x4. executeBindings consumes these bits
 * and uses the bits from 0x8 to 0x40 only to record intermediate branches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.data.model.Project;
import com.jalrezo.masterapp.enums.MeasureType;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MeasureTypeBinding extends MeasureBinding  {
    
    /**
     * Starts at zero, and the constructor does not invalidate, so nothing is pending until a
     * setter or invalidateAll runs.
     */
    public long mDirtyFlags;
            
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasureType measureType = this.mMeasureType;
        Project measureValue = this.mMeasureValue;
        long typeDirty = dirtyFlags & 7L;
        boolean enabled = true;
        String measureValueName;
        boolean sameMeasureType;
        if (typeDirty != 0L) {
            // The name is needed only when the value bit or the full bit (6L) is set.
            measureValueName = (dirtyFlags & 6L) != 0L && measureValue != null ? measureValue.getName() : null;
            // Compares enum identity. A null project yields null, so a null measureType then
            // counts as the same.
            sameMeasureType = (measureValue != null ? measureValue.getMeasureType() : null) == measureType;
            if (typeDirty != 0L) {
                if (sameMeasureType) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            sameMeasureType = false;
            measureValueName = null;
        }
        // After the override below this holds same || measureType == none, recorded as 0x10 when
        // true or 0x8 when false.
        boolean sameOrNone = (dirtyFlags & 0x20L) != 0L && measureType == MeasureType.none;
        long sameOrNoneDirty = dirtyFlags & 7L;
        if (sameOrNoneDirty != 0L) {
            if (sameMeasureType) {
                sameOrNone = true;
            }
            if (sameOrNoneDirty != 0L) {
                if (sameOrNone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            sameOrNone = false;
        }
        boolean noMeasureType = (dirtyFlags & 8L) != 0L && measureType == null;
        long enabledDirty = dirtyFlags & 7L;
        if (enabledDirty != 0L) {
            // enabled is same || type none || type null. For example, a project of type A with a
            // chosen type B other than none gives false, and a null chosen type gives true.
            if (!sameOrNone) {
                enabled = noMeasureType;
            }
        } else {
            enabled = false;
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabel, measureValueName);
        }
        if (enabledDirty != 0L) {
            this.mLabel.setEnabled(enabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes arrive only through the setters.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (65 == variableId) {
            setMeasureType((MeasureType) variable);
        } else {
            if (74 != variableId) {
                return false;
            }
            setMeasureValue((Project) variable);
        }
        return true;
    }

    @Override
    public final void setMeasureType(MeasureType measureType) {
        this.mMeasureType = measureType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void setMeasureValue(Project measureValue) {
        this.mMeasureValue = measureValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public MeasureTypeBinding(DataBindingComponent bindingComponent, View root, TextView binding) {
      super(bindingComponent, root, binding);
    }
}
