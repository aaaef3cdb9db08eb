/*
 * Base for a measurement row that holds one label TextView. A subclass implements the setters that
 * keep a MeasureType and a Project value in mMeasureType and mMeasureValue. The superclass gets
 * zero observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.data.model.Project;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureBinding extends ViewDataBinding {

    public final TextView mLabel;
    /**
     * This constant is assigned 0 in the static block and never changes.
     */
    public static final int sDefaultFlag;
    public MeasureType mMeasureType;
    public Project mMeasureValue;

    static {
        sDefaultFlag = 0;
    }

    public MeasureBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.mLabel = label;
    }

    public abstract void setMeasureType(MeasureType measureType);

    public abstract void setMeasureValue(Project measureValue);
}
