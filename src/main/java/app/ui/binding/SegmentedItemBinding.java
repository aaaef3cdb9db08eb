/*
 * Binds an ItemModel and a selected flag to one segment. The item supplies an icon and a title,
 * both resolved against the root view's context. The selected flag chooses the container
 * background. Both variables come through setVariable, which marks a dirty bit and requests a
 * rebind; executeBindings then touches only the views whose inputs changed.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import model.ItemModel;

public final class SegmentedItemBinding
    extends TitledItemBinding
{
    /**
     * Bits: 0x1 item, 0x2 selected, 0x4 invalidateAll. 0x10 and 0x8 record whether selected was
     * true or false in the current pass.
     */
    public long mDirtyFlags = -1;
    
    public final LinearLayout container;
    public final ImageView iconView;

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIconVisible = false;
        Drawable itemIcon = null;
        ItemModel item = this.item;
        String itemTitle = null;
        boolean selectedBoolean = false;
        Drawable containerBackground = null;
        Boolean selected = this.selected;

        // 0x5 is item or invalidate. The icon and title are fetched only here, and a null icon
        // gives the icon view visibility false.
        if( ( dirtyFlags & 0x5L ) != 0 )
        {


            if( item != null )
            {

                itemIcon = item.icon( getRoot().getContext() );
                itemTitle = item.title( getRoot().getContext() );
            }

            if( itemIcon != null )
            {
                itemIconVisible = true;
            }
        }


        if( ( dirtyFlags & 0x6L ) != 0 )
        {


            // safeUnbox treats a null selected as unselected.
            selectedBoolean = safeUnbox( selected );
            if( ( dirtyFlags & 0x6L ) != 0 )
            {
                if( selectedBoolean )
                {
                    {
                        dirtyFlags |= 0x10L;
                    }
                }
                else
                {
                    {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
            // When unselected, the background stays null, so setBackground below clears any
            // earlier one. For example, setVariable(99, FALSE) sets 0x2; 0x2 & 0x6 is non-zero, so
            // the background is cleared. Since 0x2 & 0x5 is 0, the icon and title are not fetched
            // again.
            if( selectedBoolean)
            {

                containerBackground = AppCompatResources.getDrawable( container.getContext(), R.drawable.background_segmented_control_item);
            }
        }

        if( ( dirtyFlags & 0x6L ) != 0 )
        {

            this.container.setBackground( containerBackground );
        }

        if( ( dirtyFlags & 0x5L ) != 0 )
        {


            this.iconView.setImageDrawable( itemIcon );

            AppUtils.setVisibleOrGone( this.iconView, itemIconVisible );

            TextViewBindingAdapter.setText( this.titleView, itemTitle );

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
            mDirtyFlags = 0x4L;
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
        // 60 is the item's variable id and 99 the selected id; other ids return false.
        if( 60 == variableId)
        {
            this.item = (ItemModel)variable;
            synchronized( this )
            {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged( 60 );
            requestRebind();
        }
        else if( 99 == variableId)
        {
            this.selected = (Boolean)variable;
            synchronized( this )
            {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged( 99 );
            requestRebind();
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public SegmentedItemBinding( View root )
    {
        // Three views: 0 is the container LinearLayout, 1 the icon, and 2 the title handed to
        // TitledItemBinding.
        this( root, mapBindings( null, root, 3, null, null ) );
    }

    private SegmentedItemBinding( View root, Object[] values )
    {
        super( null,                root,                (TextView) values[2] );
        this.container = (LinearLayout) values[0];
        this.container.setTag( null);
        this.iconView = (ImageView) values[1];
        this.iconView.setTag( null);

        this.titleView.setTag( null);
        setRootTag( root);

        // Queues the first full pass so the icon, title and background are bound before any
        // variable is set.
        invalidateAll();
    }
}
