/*
 * Abstract binding for a recording screen: a nested toolbar binding, a RecyclerView and two
 * labels, plus an AbvRecordingViewModel field. The super call reserves three observable slots, and
 * no setter is declared for mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.abv.AbvRecordingViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentAbvRecordingBinding extends ViewDataBinding {
    public AbvRecordingViewModel mViewModel;
    public final ListSectionBinding mToolbar;
    public final RecyclerView mRecyclerView;
    public final TextView mFirstLabel;
    public final TextView mSecondLabel;

    public FragmentAbvRecordingBinding(DataBindingComponent bindingComponent, View root
         , ListSectionBinding toolbar
         , RecyclerView recyclerView
         , TextView firstLabel
         , TextView secondLabel
         ) {
        super(bindingComponent, root, 3);
        this.mToolbar = toolbar;
        this.mRecyclerView = recyclerView;
        this.mFirstLabel = firstLabel;
        this.mSecondLabel = secondLabel;
    }
}
