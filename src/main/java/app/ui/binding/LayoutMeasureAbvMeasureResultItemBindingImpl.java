/*
 * Binds one ReadingBase to a row. The title, unit and temperature go into text views, and the unit
 * and temperature views get visibility false when null. The value text goes through
 * AppUtils.setTextDimmingLastChar with the highlighted flag. Variables arrive only through
 * setVariable, which sets a dirty bit and requests a rebind. Nothing is observed, so onFieldChange
 * returns false.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.extract.ReadingBase;
import app.ui.widgets.AppUtils;

public final class LayoutMeasureAbvMeasureResultItemBindingImpl
    extends LayoutMeasureAbvMeasureResultItemBinding
{
    /**
     * Bits: 0x1 item, 0x2 highlighted, 0x4 invalidateAll. The constructor's invalidateAll replaces
     * the initial -1.
     */
    public long mDirtyFlags = -1;
    
    public final TextView unitView;
    public final TextView temperatureView;

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemUnitVisible = false;
        String itemUnit = null;
        ReadingBase item = this.item;
        String itemTitle = null;
        String itemTemperature = null;
        boolean itemTemperatureVisible = false;
        String itemValue = null;
        Boolean highlighted = this.highlighted;
        boolean highlightedBoolean = false;
        boolean itemHigherResolutionActive = false;

        if( ( dirtyFlags & 0x7L ) != 0 )
        {
            // 0x5 is item or invalidate; the unit, title and temperature depend only on the item,
            // so a highlighted-only change skips them.
            if( ( dirtyFlags & 0x5L ) != 0 )
            {


                if( item != null )
                {

                    itemUnit = item.getUnit();
                    itemTitle = item.getTitle();
                    itemTemperature = item.getTemperature();
                }

                // A null item or a null unit leaves itemUnitVisible false, and the same holds for
                // temperature below.
                if( itemUnit != null )
                {
                    itemUnitVisible = true;
                }

                if( itemTemperature != null )
                {
                    itemTemperatureVisible = true;
                }
            }


            // The value and the higher-resolution flag are read on any dirty bit, because the
            // value text combines them with highlighted. For example, setVariable(56, TRUE) sets
            // only 0x2. Since 0x2 & 0x5 is 0, the first three texts stay as they are, while 0x2 &
            // 0x7 re-reads the value and redraws secondaryText.
            if( item != null )
            {

                itemHigherResolutionActive = item.getHigherResolutionActive();
                itemValue = item.getValue();
            }


            // safeUnbox turns a null highlighted into false.
            highlightedBoolean = safeUnbox( highlighted );
        }

        if( ( dirtyFlags & 0x5L ) != 0 )
        {


            TextViewBindingAdapter.setText( this.unitView, itemUnit );

            AppUtils.setVisibleOrGone( this.unitView, itemUnitVisible );

            TextViewBindingAdapter.setText( this.temperatureView, itemTemperature );

            AppUtils.setVisibleOrGone( this.temperatureView, itemTemperatureVisible );

            TextViewBindingAdapter.setText( this.primaryText, itemTitle );

        }

        if( ( dirtyFlags & 0x7L ) != 0 )
        {

            AppUtils.setTextDimmingLastChar( this.secondaryText, itemValue, highlightedBoolean, itemHigherResolutionActive );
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
        // 60 is the item's variable id and 56 the highlighted id; any other id returns false.
        if( 60 == variableId)
        {
            this.item = (ReadingBase)variable;
            synchronized( this )
            {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged( 60 );
            requestRebind();
        }
        else if( 56 == variableId)
        {
            this.highlighted = (Boolean)variable;
            synchronized( this )
            {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged( 56 );
            requestRebind();
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public LayoutMeasureAbvMeasureResultItemBindingImpl( View root )
    {
        // mapBindings collects five views: index 0 is the FrameLayout, 1 and 2 are the texts
        // handed to the base, 3 is the unit and 4 is the temperature.
        this( root, mapBindings( null, root, 5, null, null ) );
    }

    private LayoutMeasureAbvMeasureResultItemBindingImpl( View root, Object[] values )
    {
        super( null,                root,                (TextView) values[1],
                (TextView) values[2] );
        ((FrameLayout) values[0]).setTag( null);
        this.unitView = (TextView) values[3];
        this.unitView.setTag( null);
        this.temperatureView = (TextView) values[4];
        this.temperatureView.setTag( null);

        this.primaryText.setTag( null);
        this.secondaryText.setTag( null);
        // Clearing each view's tag and setting the root tag ties the root to this binding;
        // invalidateAll then queues the first full pass.
        setRootTag( root);

        invalidateAll();
    }
}
