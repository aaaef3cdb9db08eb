/*
 * Owns no bound views of its own and only drives one included ListSectionBinding, reached as
 * content. Its dirty flags track two reasons to rebind: the included binding reporting a change,
 * and a full invalidation. executeBindings clears them and then runs the included binding's
 * pending work. Lifecycle and pending-binding queries are forwarded to the included binding too.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

public final class FormSelectionBinding
    extends ContentBinding
{
    /**
     * Records that the view at binding index 0 includes layout_form_selection, whose binding sits
     * at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sBindingIds = new ViewDataBinding.IncludedLayouts( 2 );

    /**
     * Bit 0x1 means the content binding changed and bit 0x2 means invalidateAll ran; both are
     * guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static
    {
        sBindingIds.setIncludes( 0, new String[]{"layout_form_selection",   }, new int[]{1,   }, new int[]{R.layout.layout_form_selection,   });
    }


    @Override
    public final void executeBindings()
    {
        synchronized( this )
        {
            mDirtyFlags = 0;
        }
        executeBindingsOn( content);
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
        if( content.hasPendingBindings() )
        {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized( this )
        {
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        switch( localFieldId )
        {
            case 0 :

            // Slot 0 is the only local observable handled here; any other slot returns false, so
            // no rebind is queued.
            return onChangeContent( (ListSectionBinding) object, fieldId );

        }
        return false;
    }

    private boolean onChangeContent( ListSectionBinding binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner( LifecycleOwner lifecycleOwner )
    {
        super.setLifecycleOwner( lifecycleOwner);
        content.setLifecycleOwner( lifecycleOwner);
    }

    @Override
    public final boolean setVariable( int variableId, Object variable )
    {
        // Accepts any variable id and stores nothing, because executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    public FormSelectionBinding( DataBindingComponent bindingComponent, View root, ListSectionBinding content )
    {
        super( bindingComponent,                root,                content );

    }
}
