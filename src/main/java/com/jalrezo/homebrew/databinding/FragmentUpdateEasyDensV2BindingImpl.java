/*
 * Binds an UpdateEasyDensV2ViewModel to a five-view layout. While downloadingFile is true, a
 * ProgressBar is shown in place of a TextView. downloadedFile picks the background drawable of a
 * clickable RelativeLayout, and clicks on that layout call the model's onStartUpdateClicked.
 * onFieldChange sets bits in mDirtyFlags, and executeBindings takes and clears them under the
 * instance lock, re-reads only the dirty observables and writes only the views that depend on
 * them. Bit 0x4 marks a new view model and bit 0x8 a full rebind, and both are in every read mask.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;

/**
 * Implements the click Listener so that mCallback9, built with this instance and source id 1,
 * reports clicks back here.
 */
public class FragmentUpdateEasyDensV2BindingImpl extends FragmentUpdateEasyDensV2Binding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ImageView's id to slot 4, so mapBindings places it at bindings[4] and the
     * constructor can hand it to the base class as a public field; slots 0 to 3 hold the views
     * bound below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Acts as the start button: its background follows downloadedFile, and its clicks call
     * onStartUpdateClicked.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Visible only while downloadingFile is false.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible only while downloadingFile is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // holder for activity method listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpdateEasyDensV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: indexes 0 to 3 from the layout plus the id-mapped ImageView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateEasyDensV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the ids 0 (downloadingFile), 1 (downloadedFile) and 2 (the view
        // model) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // The callback must exist before the first executeBindings, which attaches it to
        // mboundView1 when it sees the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is needed, because every mask below (0xd, 0xe and 0x8) contains it, so a
            // full rebind recomputes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken, as the view model; a wrong class throws ClassCastException,
        // and other ids return false.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel ViewModel) {
        // Local id 2 watches the model itself, and replacing the model drops the old registration.
        // Bit 0x4 is in both read masks, so both observables are re-read from the new model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match bit positions, so case n sets bit 1<<n. Only fieldId 0, the
        // whole-value notification, counts; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDownloadingFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDownloadedFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadingFile(androidx.databinding.ObservableBoolean ViewModelDownloadingFile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadedFile(androidx.databinding.ObservableBoolean ViewModelDownloadedFile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set new
            // bits and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel viewModel = mViewModel;
        int viewModelDownloadingFileViewVISIBLEViewGONE = 0;
        int viewModelDownloadingFileViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelDownloadingFile = null;
        boolean viewModelDownloadingFileGet = false;
        androidx.databinding.ObservableBoolean viewModelDownloadedFile = null;
        boolean viewModelDownloadedFileGet = false;
        android.graphics.drawable.Drawable viewModelDownloadedFileButtonBackground = null;

        // 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is downloadingFile 0x1 plus view model 0x4 plus full rebind 0x8. A change to
            // downloadedFile alone skips this block, since 0x2 & 0xd = 0.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.downloadingFile
                            viewModelDownloadingFile = viewModel.getDownloadingFile();
                        }
                        // Registering even a null observable keeps local id 0 tracking whatever
                        // the current model returns.
                        updateRegistration(0, viewModelDownloadingFile);


                        if (viewModelDownloadingFile != null) {
                            // read viewModel.downloadingFile.get()
                            viewModelDownloadingFileGet = viewModelDownloadingFile.get();
                        }
                    // The branch bits 0x10 to 0x80 go only into the local copy and never reach
                    // mDirtyFlags.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelDownloadingFileGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.downloadingFile ? View.VISIBLE : View.GONE
                        viewModelDownloadingFileViewVISIBLEViewGONE = ((viewModelDownloadingFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.downloadingFile ? View.GONE : View.VISIBLE
                        viewModelDownloadingFileViewGONEViewVISIBLE = ((viewModelDownloadingFileGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is downloadedFile 0x2 plus 0x4 plus 0x8. Example: with a null model the value
            // stays false, so the disabled drawable is chosen.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.downloadedFile
                            viewModelDownloadedFile = viewModel.getDownloadedFile();
                        }
                        updateRegistration(1, viewModelDownloadedFile);


                        if (viewModelDownloadedFile != null) {
                            // read viewModel.downloadedFile.get()
                            viewModelDownloadedFileGet = viewModelDownloadedFile.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelDownloadedFileGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.downloadedFile ? @drawable/button_colored_rounded : @drawable/button_colored_disabled_rounded
                        viewModelDownloadedFileButtonBackground = ((viewModelDownloadedFileGet) ? (getDrawableFromResource(mboundView1, com.jalrezo.homebrew.R.drawable.button_colored_rounded)) : (getDrawableFromResource(mboundView1, com.jalrezo.homebrew.R.drawable.button_colored_disabled_rounded)));
            }
        }
        // Writes use the same masks as the reads, so a view is updated only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            // The drawable is loaded through mboundView1's context by getDrawableFromResource each
            // time downloadedFile is re-read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelDownloadedFileButtonBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per full rebind and independent of downloadedFile; only the background
            // changes with that flag.
            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two visibilities are opposite values of downloadingFile, so exactly one of the
            // TextView and the ProgressBar is visible. With a null model the TextView shows and
            // the ProgressBar is gone.
            this.mboundView2.setVisibility(viewModelDownloadingFileViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelDownloadingFileViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalrezo.homebrew.settings.easy_dens.update.viewmodels.UpdateEasyDensV2ViewModel viewModel = mViewModel;



        // Ignores sourceId and the view because this binding has one callback; a click with no
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStartUpdateClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.downloadingFile
        flag 1 (0x2L): viewModel.downloadedFile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): viewModel.downloadingFile visibility branches
        flag 5 (0x20L): viewModel.downloadingFile visibility branches
        flag 6 (0x40L): viewModel.downloadingFile visibility branches
        flag 7 (0x80L): viewModel.downloadingFile visibility branches
        flag 8 (0x100L): viewModel.downloadedFile ? @drawable/button_colored_rounded : @drawable/button_colored_disabled_rounded
        flag 9 (0x200L): viewModel.downloadedFile ? @drawable/button_colored_rounded : @drawable/button_colored_disabled_rounded
    flag mapping end*/
}
