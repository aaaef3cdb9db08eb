/*
 * Binds a MeasurementInputViewModel to an input row. The model's valueRange fills the label,
 * description and unit name, and sets the hint's visibility. Its value fills the edit field, and
 * its valid flag enables the action button. The model is registered in slot 0, so a property
 * change reaches onChangeViewModel, which maps the reported field id to one dirty bit.
 * executeBindings then re-reads only the model fields behind that bit. A text watcher tied to the
 * selection listener is attached only during a full invalidation.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.brewing.ConfigurableParameter;
import app.measure.viewmodel2.MeasurementInputViewModel;
import androidx.databinding.InverseBindingListener;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;

public final class SelectionDetailBinding
    extends LabeledInputBinding
{
    /**
     * The drag handle and reset button carry ids but no expressions; they sit at binding indices 7
     * and 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Bits: 0x1 model replaced or whole model changed, 0x2 field id 17, 0x4 field id 18, 0x8 field
     * id 19, 0x10 invalidateAll. The masks below show what each id refreshes: 0x13 valueRange,
     * 0x15 value, 0x19 valid.
     */
    public long mDirtyFlags;

    static
    {
        sViewsWithIds.put( R.id.dragHandle, 7 );
        sViewsWithIds.put( R.id.resetButton, 8 );
    }
    
    /**
     * Read only in a pass with 0x10, so a listener assigned later has no effect until
     * invalidateAll runs again.
     */
    public InverseBindingListener selection;

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigurableParameter valueRange = null;
        MeasurementInputViewModel viewModel = this.viewModel;
        String valueRangeParameterName = null;
        boolean modelValid = false;
        String modelValue = null;
        String valueRangeTitle = null;
        String valueRangeLearnMoreUrlString = null;
        boolean valueRangeLearnMoreUrlStringVisible = false;
        String valueRangeDescription = null;
        boolean valueRangeDescriptionVisible = false;

        if( ( dirtyFlags & 0x1fL ) != 0 )
        {
            // For example, a change reported with id 19 sets 0x8. That hits 0x19 but not 0x15 or
            // 0x13, so only valid is re-read and only the action button updates.
            if( ( dirtyFlags & 0x19L ) != 0 )
            {

                if( viewModel != null )
                {

                    modelValid = viewModel.valid;
                }
            }
            if( ( dirtyFlags & 0x15L ) != 0 )
            {

                if( viewModel != null )
                {

                    modelValue = viewModel.value;
                }
            }
            if( ( dirtyFlags & 0x13L ) != 0 )
            {

                if( viewModel != null )
                {

                    valueRange = viewModel.valueRange;
                }


                if( valueRange != null )
                {

                    valueRangeParameterName = valueRange.getParameterName();
                    valueRangeTitle = valueRange.getTitle();
                    valueRangeLearnMoreUrlString = valueRange.getLearnMoreUrlString();
                    valueRangeDescription = valueRange.getDescription();
                }


                // TextUtils.isEmpty treats null and empty alike, so a missing valueRange makes
                // both visibility flags false.
                valueRangeLearnMoreUrlStringVisible = !TextUtils.isEmpty( valueRangeLearnMoreUrlString );
                valueRangeDescriptionVisible = !TextUtils.isEmpty( valueRangeDescription );
            }
        }

        if( ( dirtyFlags & 0x13L ) != 0 )
        {


            TextViewBindingAdapter.setText( this.labelText, valueRangeTitle );

            TextViewBindingAdapter.setText( this.valueText, valueRangeDescription );
            AppUtils.setVisibleOrGone( this.valueText, valueRangeDescriptionVisible );

            TextViewBindingAdapter.setText( this.unitText, valueRangeParameterName );
            // The hint's visibility follows whether a learn-more URL is present; its text is not
            // bound here.
            AppUtils.setVisibleOrGone( this.hintText, valueRangeLearnMoreUrlStringVisible );
        }

        if( ( dirtyFlags & 0x15L ) != 0 )
        {


            // setText skips the update when the text already matches, so rebinding the same value
            // while the user types does not reset the field.
            TextViewBindingAdapter.setText( this.inputField, modelValue );
        }


        if( ( dirtyFlags & 0x10L ) != 0 )
        {


            // The fifth argument is the InverseBindingListener notified on text changes; the three
            // nulls install no before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher( this.inputField, null, null, null, selection );
        }

        if( ( dirtyFlags & 0x19L ) != 0 )
        {

            this.actionButton.setEnabled( modelValid );
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized( this )
        {
            if( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized( this )
        {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        switch( localFieldId )
        {
            case 0 :

            return onChangeViewModel( (MeasurementInputViewModel) object, fieldId );
        }
        return false;
    }

    @Override
    public final boolean setVariable( int variableId, Object variable )
    {
        boolean variableSet = true;
        if( 137 == variableId )
        {
            MeasurementInputViewModel viewModel = (MeasurementInputViewModel) variable;
            // 137 is the model's variable id; registering in slot 0 replaces the listener on any
            // previous model.
            updateRegistration( 0, viewModel );
            this.viewModel = viewModel;
            synchronized( this )
            {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged( 137 );
            requestRebind();
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModel( MeasurementInputViewModel viewModel, int fieldId )
    {
        // Unknown field ids return false, so properties this layout never reads queue no rebind.
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if( fieldId == 17 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if( fieldId == 18 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if( fieldId == 19 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public SelectionDetailBinding( DataBindingComponent bindingComponent, View root, TextView labelText, TextView valueText, EditText inputField, TextView unitText, TextView hintText, TextView errorText, LinearLayout actionContainer, TextView actionButton )
    {
        super( bindingComponent,                root,                labelText,                valueText,                inputField,                unitText,                hintText,                errorText,                actionContainer,                actionButton );
    }
}
