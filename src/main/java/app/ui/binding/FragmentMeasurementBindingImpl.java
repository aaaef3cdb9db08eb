/*
 * Binds a MeasureViewModel to a measurement screen. A busy flag toggles the content layout,
 * loading and error flags decide the trailing view and the header, a note text fills the title,
 * and a ready flag enables the subtitle. setVariable stores and registers the model, and each
 * observable read from it is registered under its own local slot. A change on one of them reaches
 * onFieldChange, which sets one dirty bit. executeBindings snapshots those bits, recomputes only
 * the values whose masks are hit, pushes them to the views and the two included bindings, then
 * runs those bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.project.MeasureViewModel;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;

public final class FragmentMeasurementBindingImpl
    extends MeasurementBaseBinding
{
    /**
     * Eight bound views; the view at index 1 includes the start and result layouts, whose bindings
     * take indices 6 and 7.
     */
    public static final ViewDataBinding.IncludedLayouts sBindingIds = new ViewDataBinding.IncludedLayouts( 8 );

    /**
     * Bits 0x1 to 0x80 follow local slots 0 to 7: busy, child binding, ready, header binding, note
     * text, error, model and loading. 0x100 is set by invalidateAll. Bits 0x200 to 0x4000 are set
     * only inside executeBindings, to record which branch of the loading, loading-or-error and
     * busy checks was taken.
     */
    public long mDirtyFlags;

    static
    {
        sBindingIds.setIncludes( 1, new String[]{"layout_measurement_start_view",   "layout_measurement_result_view",   }, new int[]{6,                          7,                          },
            new int[]{R.layout.layout_measurement_start_view,   R.layout.layout_measurement_result_view,   });
    }


    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized( this )
        {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean errorParentBoolean = false;
        boolean readyParentBoolean = false;
        String noteTextParentString = null;
        boolean loadingParentBoolean = false;
        int busyParentUiBooleanGone = 0;
        int trailingVisibility = 0;
        MeasureViewModel viewModel = this.viewModel;
        ObservableBoolean errorObservableBoolean = null;

        // 0x1f5 covers every source bit except those of the included bindings (0x2, 0x8); their
        // changes need only the executeBindingsOn calls at the end.
        if( ( dirtyFlags & 0x1f5L ) != 0 )
        {
            // 0x141 is busy, model and invalidate. Every mask below contains 0x40 and 0x100, so a
            // new model or a full invalidation re-reads every flow.
            if( ( dirtyFlags & 0x141L ) != 0 )
            {
                ObservableBoolean busyObservableBoolean = null;
                boolean busyParentBoolean = false;

                if( viewModel != null )
                {

                    busyObservableBoolean = viewModel.getBusyFlow();
                }
                // Registering under slot 0 replaces the listener on any earlier busy flow, so
                // swapping the model stops updates from the old observable.
                updateRegistration( 0, busyObservableBoolean );


                if( busyObservableBoolean != null )
                {

                    busyParentBoolean = busyObservableBoolean.get();
                }
                if( ( dirtyFlags & 0x141L ) != 0 )
                {
                    if( busyParentBoolean )
                    {
                        {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    else
                    {
                        {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                }

                // For example, setting busy to true calls onChangeViewModelBusyFlow, which sets
                // 0x1. The next pass hits 0x141, reads true and makes contentLayout VISIBLE; false
                // makes it GONE.
                busyParentUiBooleanGone = busyParentBoolean ? View.VISIBLE : View.GONE;
            }
            if( ( dirtyFlags & 0x144L ) != 0 )
            {
                ObservableBoolean readyObservableBoolean = null;

                if( viewModel != null )
                {

                    readyObservableBoolean = viewModel.getReady();
                }
                // Ready lives in slot 2 and only feeds the subtitle's enabled state below.
                updateRegistration( 2, readyObservableBoolean );


                if( readyObservableBoolean != null )
                {

                    readyParentBoolean = readyObservableBoolean.get();
                }
            }
            if( ( dirtyFlags & 0x150L ) != 0 )
            {
                ObservableField noteTextObservableField = null;

                if( viewModel != null )
                {

                    noteTextObservableField = viewModel.getNoteText();
                }
                // Slot 4; the raw ObservableField is cast to String. A null model or field leaves
                // the title text null.
                updateRegistration( 4, noteTextObservableField );


                if( noteTextObservableField != null )
                {

                    noteTextParentString = (String) noteTextObservableField.get();
                }
            }
            if( ( dirtyFlags & 0x160L ) != 0 )
            {

                if( viewModel != null )
                {

                    errorObservableBoolean = viewModel.getErrorFlow();
                }
                // Slot 5; the error value is read on a model, error or invalidate bit and feeds
                // both the header and the trailing view.
                updateRegistration( 5, errorObservableBoolean );


                if( errorObservableBoolean != null )
                {

                    errorParentBoolean = errorObservableBoolean.get();
                }
            }
            if( ( dirtyFlags & 0x1e0L ) != 0 )
            {
                ObservableBoolean loadingObservableBoolean = null;

                if( viewModel != null )
                {

                    loadingObservableBoolean = viewModel.getLoadingFlow();
                }
                // Slot 7; mask 0x1e0 also contains the error bit 0x20, because the trailing view
                // depends on both flags.
                updateRegistration( 7, loadingObservableBoolean );


                if( loadingObservableBoolean != null )
                {

                    loadingParentBoolean = loadingObservableBoolean.get();
                }
                if( ( dirtyFlags & 0x1e0L ) != 0 )
                {
                    // If only 0x80 is dirty, the 0x160 block above is skipped and error is still
                    // false. Setting 0x200 when loading is false makes the next block read the
                    // real error value.
                    if( loadingParentBoolean )
                    {
                        {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    else
                    {
                        {
                            dirtyFlags |= 0x200L;
                        }
                    }
                }
            }
        }
        // the error flag is only needed for the trailing view while not loading
        if( ( dirtyFlags & 0x200L ) != 0 )
        {

            if( viewModel != null )
            {

                errorObservableBoolean = viewModel.getErrorFlow();
            }
            // This is the same slot 5 as the earlier read, so registering twice in one pass keeps
            // a single listener.
            updateRegistration( 5, errorObservableBoolean );


            if( errorObservableBoolean != null )
            {

                errorParentBoolean = errorObservableBoolean.get();
            }
        }

        if( ( dirtyFlags & 0x1e0L ) != 0 )
        {
            // Loading wins over error. Loading true gives GONE whatever error is; loading false
            // with error false gives VISIBLE; loading false with error true gives GONE.
            boolean loadingOrError = loadingParentBoolean ? true : errorParentBoolean;

            if( ( dirtyFlags & 0x1e0L ) != 0 )
            {
                if( loadingOrError )
                {
                    {
                        dirtyFlags |= 0x1000L;
                    }
                }
                else
                {
                    {
                        dirtyFlags |= 0x800L;
                    }
                }
            }

            trailingVisibility = loadingOrError ? View.GONE : View.VISIBLE;

        }
        if( ( dirtyFlags & 0x160L ) != 0 )
        {


            // The header root is passed to AppUtils.setVisibleOrGone with the error flag, only
            // when the model, error or invalidate bits changed.
            AppUtils.setVisibleOrGone( this.headerBinding.getRoot(), errorParentBoolean );
        }

        if( ( dirtyFlags & 0x140L ) != 0 )
        {


            // The included bindings get the same model only on a model change or full
            // invalidation; their own passes run at the end of this method.
            this.headerBinding.setModel( viewModel );

            this.childBinding.setModel( viewModel );
        }
        if( ( dirtyFlags & 0x141L ) != 0 )
        {


            // Only the busy, model or invalidate bits touch contentLayout, so ready or note
            // changes leave its visibility as it was.
            this.contentLayout.setVisibility( busyParentUiBooleanGone );
        }
        if( ( dirtyFlags & 0x1e0L ) != 0 )
        {


            this.trailingView.setVisibility( trailingVisibility );
        }
        if( ( dirtyFlags & 0x150L ) != 0 )
        {


            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText( this.titleView, noteTextParentString );
        }

        if( ( dirtyFlags & 0x144L ) != 0 )
        {

            this.subtitleView.setEnabled( readyParentBoolean );
        }

        // The included bindings run only after this pass has handed them the model, so they bind
        // the current model in the same frame.
        executeBindingsOn( childBinding );
        executeBindingsOn( headerBinding );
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
        // A change pending only inside an included binding still reports true.
        if( childBinding.hasPendingBindings() )
        {
            return true;
        }
        if( headerBinding.hasPendingBindings() )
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
            // Only 0x100 is set, and every mask above contains it, so the next pass recomputes
            // every value and re-registers all observables. The included bindings are invalidated
            // as well.
            mDirtyFlags = 0x100L;
        }
        childBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

        /**
         * Each case matches the slot used in the updateRegistration call that created it. Field id
         * 0 is the whole-object change that ObservableBoolean.set and ObservableField.set report,
         * and it is the only id that sets a bit.
         */
        @Override
        public final boolean onFieldChange( int localFieldId, Object object, int fieldId )
        {
            switch( localFieldId )
            {
                case 0 :

                return onChangeViewModelBusyFlow( (ObservableBoolean) object, fieldId );

                case 1 :

                return onChangeChildBinding( (MeasurementLineBinding) object, fieldId );

                case 2 :

                return onChangeViewModelReady( (ObservableBoolean) object, fieldId );

                case 3 :

                return onChangeHeaderBinding( (DualInputBinding) object, fieldId );

                case 4 :

                return onChangeViewModelNoteText( (ObservableField) object, fieldId );

                case 5 :

                return onChangeViewModelErrorFlow( (ObservableBoolean) object, fieldId );

                case 6 :

                return onChangeViewModel( (MeasureViewModel) object, fieldId );

                case 7 :

                return onChangeViewModelLoadingFlow( (ObservableBoolean) object, fieldId );

            }
            return false;
        }

    private boolean onChangeViewModelBusyFlow( ObservableBoolean binding, int fieldId )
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

    private boolean onChangeChildBinding( MeasurementLineBinding update, int fieldId )
    {
        // Returning true makes the library request a rebind. That pass reaches executeBindingsOn
        // for the included bindings even though 0x2 hits no mask.
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReady( ObservableBoolean binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding( DualInputBinding update, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoteText( ObservableField binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorFlow( ObservableBoolean binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel( MeasureViewModel binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingFlow( ObservableBoolean binding, int fieldId )
    {
        if( fieldId == 0 )
        {
            synchronized( this )
            {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner( LifecycleOwner lifecycleOwner )
    {
        super.setLifecycleOwner( lifecycleOwner);
        childBinding.setLifecycleOwner( lifecycleOwner);
        headerBinding.setLifecycleOwner( lifecycleOwner);
    }

    @Override
    public final boolean setVariable( int variableId, Object variable )
    {
        boolean variableSet = true;
        // 137 is the model's variable id. Registering the model in slot 6 lets property changes on
        // the model itself set 0x40, so every flow is read again.
        if( 137 == variableId)
        {
            MeasureViewModel viewModel = (MeasureViewModel)variable;
            updateRegistration( 6, viewModel );
            this.viewModel = viewModel;
            synchronized( this )
            {
                mDirtyFlags |= 0x40L;
            }
            // notifyPropertyChanged(137) lets observers of this binding see the new model;
            // requestRebind schedules the pass.
            notifyPropertyChanged( 137 );
            requestRebind();
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public FragmentMeasurementBindingImpl( DataBindingComponent bindingComponent, View root, DualInputBinding headerBinding, CoordinatorLayout rootLayout, LinearLayout contentLayout, MeasurementLineBinding childBinding, View trailingView, TextView titleView, TextView subtitleView )
    {
        super( bindingComponent,                root,                headerBinding,                 rootLayout,                 contentLayout,                childBinding,                trailingView,                titleView,                subtitleView );

    }
}
