/*
 * Binds two nullable Boolean flags to a row: checked drives the icon's visibility and enabled
 * drives the label's. setChecked and setEnabledFlag store the value, mark a dirty bit, announce
 * the property and request a rebind. setVariable routes variable ids to those setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.widgets.AppUtils;

public final class SwitchLabelBinding
    extends CheckableIconBinding
{
    /**
     * Bits: 0x2 enabled, 0x4 checked, 0x8 invalidateAll. The constructor's invalidateAll replaces
     * the initial -1.
     */
    public long mDirtyFlags = -1;
    
    
    public final AppCompatTextView labelView;

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        boolean enabledBoolean = false;
        Boolean checked = this.checked;
        boolean checkedBoolean = false;

        // 0xa is enabled or invalidate and 0xc is checked or invalidate, so changing one flag
        // never touches the other view.
        if( ( dirtyFlags & 0xaL ) != 0 )
        {


            enabledBoolean = safeUnbox( enabled );
        }

        if( ( dirtyFlags & 0xcL ) != 0 )
        {


            // safeUnbox turns null into false for both flags. For example, setVariable(21, null)
            // calls setChecked(null), which sets 0x4, and the icon is then passed false.
            checkedBoolean = safeUnbox( checked );
        }

        if( ( dirtyFlags & 0xcL ) != 0 )
        {

            AppUtils.setVisibleOrGone( this.iconView, checkedBoolean );
        }

        if( ( dirtyFlags & 0xaL ) != 0 )
        {

            AppUtils.setVisibleOrGone( this.labelView, enabledBoolean );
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        return false;
    }

    @Override
    public final boolean setVariable( int variableId, Object variable )
    {
        boolean variableSet = true;
        // 45 is the icon id, 129 enabled and 21 checked; unknown ids return false.
        if( 45 == variableId)
        {
            // the icon variable is accepted but not bound in this layout
            Drawable icon = (Drawable)variable;
        }
        else if( 129 == variableId)
        {
            setEnabledFlag( (Boolean)variable);
        }
        else if( 21 == variableId)
        {
            setChecked( (Boolean)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setChecked( Boolean checked )
    {

        this.checked = checked;
        synchronized( this )
        {
            mDirtyFlags |= 0x4L;
        }
        // The property ids 21 and 129 match the ids setVariable routes here.
        notifyPropertyChanged( 21 );
        requestRebind();
    }
    @Override
    public final void setEnabledFlag( Boolean enabledFlag )
    {

        this.enabled = enabledFlag;
        synchronized( this )
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 129 );
        requestRebind();
    }

    public SwitchLabelBinding( View root )
    {
        // Three views: 0 is the RelativeLayout, 1 the icon handed to CheckableIconBinding, and 2
        // the label.
        this( root, mapBindings( null, root, 3, null, null ) );
    }

    private SwitchLabelBinding( View root, Object[] values )
    {
        super( null,                root,                (ImageView) values[1] );
        this.iconView.setTag( null);
        ((RelativeLayout) values[0]).setTag( null);
        this.labelView = (AppCompatTextView) values[2];
        this.labelView.setTag( null);
        setRootTag( root);

        invalidateAll();
    }
}
