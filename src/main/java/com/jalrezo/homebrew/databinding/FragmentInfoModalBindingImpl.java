/*
 * Binds an InfoModalViewModel to the info modal's views. These are a title, a description, a
 * button label and its click, a LinearLayout shown by imagesVisible, and three image/caption pairs
 * whose drawable, caption text and shared visibility come from observables on the model.
 * setViewModel and the onChange handlers only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then re-reads and re-registers only the
 * observables whose bits are set before writing the new values to the matching views. Listener
 * slots 0 to 13 match onFieldChange's cases and the low bits of the flag mapping. Bits 0x1000
 * (model replaced) and 0x4000 (full invalidation) appear in every branch mask.
 */
package com.jalrezo.homebrew.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel;
import com.jalrezo.homebrew.generated.callback.OnClickListener;

public class FragmentInfoModalBindingImpl extends FragmentInfoModalBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so the layout has no included layouts and no views mapped by id alone. The
     * bindings array therefore holds only views 0 to 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The single click listener for the button view mboundView10. It carries source id 1 back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FragmentInfoModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 11 bound views (indices 0 to 10) under root into the array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentInfoModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots. It matches the registration ids 0 to 13 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 14);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag only served to locate this view while mapping, so it is cleared once the view is
        // held in a field. Every view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        // mDirtyFlags's all-ones initializer has already run by this point. invalidateAll replaces
        // it with 0x4000, so the first pass refreshes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 alone is enough because every branch mask in
                // executeBindings includes it, so per-field bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, and again
            // whenever a change arrives after that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's leaves variableSet false. A caller setting variables
        // by id can then tell that this layout has no such variable.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel ViewModel) {
        // Moves the slot-12 listener from the previous model to this one, or drops it when the
        // argument is null. Change notifications on the model object itself then reach
        // onChangeViewModel.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every branch mask. The next executeBindings therefore re-reads all
            // thirteen observables from the new model and re-registers slots 0 to 11 and 13.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its viewModel property (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each cast relies on a slot always
        // holding the observable type that executeBindings registers there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage1Image((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelImage2Image((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelImage3Image((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelImage1Visible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelImage3Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelImagesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelImage2Visible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelImage1Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelImage2Text((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelImage3Visible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 13 requests no rebind.
        return false;
    }
    private boolean onChangeViewModelImage1Image(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage1Image, int fieldId) {
        // Only BR._all is acted on; this is the id ObservableField and ObservableBoolean report on
        // set. Returning true makes the base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 selects just the image1Image read and the mboundView4 drawable write.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage2Image(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage2Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage3Image(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage3Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage1Visible(androidx.databinding.ObservableBoolean ViewModelImage1Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 re-reads image1Visible and reapplies it to both image 4 and caption 7.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage3Text(androidx.databinding.ObservableField<java.lang.String> ViewModelImage3Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagesVisible(androidx.databinding.ObservableBoolean ViewModelImagesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x40 touches only the LinearLayout mboundView3.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage2Visible(androidx.databinding.ObservableBoolean ViewModelImage2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage1Text(androidx.databinding.ObservableField<java.lang.String> ViewModelImage1Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage2Text(androidx.databinding.ObservableField<java.lang.String> ViewModelImage2Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel ViewModel, int fieldId) {
        // A model notification carrying a specific property id returns false and is ignored here.
        // Only a whole-object change sets 0x1000 and re-reads every field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage3Visible(androidx.databinding.ObservableBoolean ViewModelImage3Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that lands while the views
            // are being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once per pass. If it is null, each selected branch still runs and
        // unregisters its slot, leaving null text, null drawables and GONE visibility.
        InfoModalViewModel viewModel = mViewModel;
        Drawable viewModelImage1ImageGet = null;
        Drawable viewModelImage2ImageGet = null;
        Drawable viewModelImage3ImageGet = null;
        String viewModelButtonTextGet = null;
        // The int visibilities start at 0, but each one reaches a view only under the same mask
        // that assigns it.
        int viewModelImage1VisibleGetViewVISIBLEViewGONE = 0;
        String viewModelImage3TextGet = null;
        int viewModelImagesVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelImage2VisibleGetViewVISIBLEViewGONE = 0;
        String viewModelImage1TextGet = null;
        String viewModelTitleGet = null;
        String viewModelDescriptionGet = null;
        String viewModelImage2TextGet = null;
        int viewModelImage3VisibleGetViewVISIBLEViewGONE = 0;

        // Each branch tests its own field bit plus 0x1000 and 0x4000. For example, if only the
        // title field changes, dirtyFlags is 0x200: only the 0x5200 branch re-reads title, and
        // only mboundView1 gets new text.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x5001L) != 0) {
                ObservableField<Drawable> viewModelImage1Image = null;
                if (viewModel != null) {
                    // read viewModel.image1Image
                    viewModelImage1Image = viewModel.getImage1Image();
                }
                // Registering on every read moves slot 0's listener to whatever field the model
                // returns now. A replaced ObservableField stays observed, and null unregisters the
                // slot.
                updateRegistration(0, viewModelImage1Image);
                if (viewModelImage1Image != null) {
                    // read viewModel.image1Image.get()
                    viewModelImage1ImageGet = viewModelImage1Image.get();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                ObservableField<Drawable> viewModelImage2Image = null;
                if (viewModel != null) {
                    // read viewModel.image2Image
                    viewModelImage2Image = viewModel.getImage2Image();
                }
                updateRegistration(1, viewModelImage2Image);
                if (viewModelImage2Image != null) {
                    // read viewModel.image2Image.get()
                    viewModelImage2ImageGet = viewModelImage2Image.get();
                }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                ObservableField<Drawable> viewModelImage3Image = null;
                if (viewModel != null) {
                    // read viewModel.image3Image
                    viewModelImage3Image = viewModel.getImage3Image();
                }
                updateRegistration(2, viewModelImage3Image);
                if (viewModelImage3Image != null) {
                    // read viewModel.image3Image.get()
                    viewModelImage3ImageGet = viewModelImage3Image.get();
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateRegistration(3, viewModelButtonText);
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
            // true maps to VISIBLE and false to GONE; GONE also gives up the view's layout space.
            // A missing model or a missing field reads as false, so the pair is hidden.
            if ((dirtyFlags & 0x5010L) != 0) {
                ObservableBoolean viewModelImage1Visible = null;
                boolean viewModelImage1VisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.image1Visible
                    viewModelImage1Visible = viewModel.getImage1Visible();
                }
                updateRegistration(4, viewModelImage1Visible);
                if (viewModelImage1Visible != null) {
                    // read viewModel.image1Visible.get()
                    viewModelImage1VisibleGet = viewModelImage1Visible.get();
                }
                if((dirtyFlags & 0x5010L) != 0) {
                    if(viewModelImage1VisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read viewModel.image1Visible.get() ? View.VISIBLE : View.GONE
                    viewModelImage1VisibleGetViewVISIBLEViewGONE = ((viewModelImage1VisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                ObservableField<String> viewModelImage3Text = null;
                if (viewModel != null) {
                    // read viewModel.image3Text
                    viewModelImage3Text = viewModel.getImage3Text();
                }
                updateRegistration(5, viewModelImage3Text);
                if (viewModelImage3Text != null) {
                    // read viewModel.image3Text.get()
                    viewModelImage3TextGet = viewModelImage3Text.get();
                }
            }
            // imagesVisible drives only the LinearLayout mboundView3, separately from the three
            // per-image visibility flags.
            if ((dirtyFlags & 0x5040L) != 0) {
                ObservableBoolean viewModelImagesVisible = null;
                boolean viewModelImagesVisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.imagesVisible
                    viewModelImagesVisible = viewModel.getImagesVisible();
                }
                updateRegistration(6, viewModelImagesVisible);
                if (viewModelImagesVisible != null) {
                    // read viewModel.imagesVisible.get()
                    viewModelImagesVisibleGet = viewModelImagesVisible.get();
                }
                if((dirtyFlags & 0x5040L) != 0) {
                    if(viewModelImagesVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read viewModel.imagesVisible.get() ? View.VISIBLE : View.GONE
                    viewModelImagesVisibleGetViewVISIBLEViewGONE = ((viewModelImagesVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                ObservableBoolean viewModelImage2Visible = null;
                boolean viewModelImage2VisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.image2Visible
                    viewModelImage2Visible = viewModel.getImage2Visible();
                }
                updateRegistration(7, viewModelImage2Visible);
                if (viewModelImage2Visible != null) {
                    // read viewModel.image2Visible.get()
                    viewModelImage2VisibleGet = viewModelImage2Visible.get();
                }
                if((dirtyFlags & 0x5080L) != 0) {
                    if(viewModelImage2VisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.image2Visible.get() ? View.VISIBLE : View.GONE
                    viewModelImage2VisibleGetViewVISIBLEViewGONE = ((viewModelImage2VisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                ObservableField<String> viewModelImage1Text = null;
                if (viewModel != null) {
                    // read viewModel.image1Text
                    viewModelImage1Text = viewModel.getImage1Text();
                }
                updateRegistration(8, viewModelImage1Text);
                if (viewModelImage1Text != null) {
                    // read viewModel.image1Text.get()
                    viewModelImage1TextGet = viewModelImage1Text.get();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(9, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(10, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                ObservableField<String> viewModelImage2Text = null;
                if (viewModel != null) {
                    // read viewModel.image2Text
                    viewModelImage2Text = viewModel.getImage2Text();
                }
                updateRegistration(11, viewModelImage2Text);
                if (viewModelImage2Text != null) {
                    // read viewModel.image2Text.get()
                    viewModelImage2TextGet = viewModelImage2Text.get();
                }
            }
            // 0x7000 is 0x2000 (image3Visible) OR 0x1000 OR 0x4000. The field's own bit sits next
            // to the shared bits, so the mask looks different from the others.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean viewModelImage3Visible = null;
                boolean viewModelImage3VisibleGet = false;
                if (viewModel != null) {
                    // read viewModel.image3Visible
                    viewModelImage3Visible = viewModel.getImage3Visible();
                }
                updateRegistration(13, viewModelImage3Visible);
                if (viewModelImage3Visible != null) {
                    // read viewModel.image3Visible.get()
                    viewModelImage3VisibleGet = viewModelImage3Visible.get();
                }
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelImage3VisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.image3Visible.get() ? View.VISIBLE : View.GONE
                    viewModelImage3VisibleGetViewVISIBLEViewGONE = ((viewModelImage3VisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The writes follow all the reads. Each write is gated by the same mask as the read that
        // produced its value, so a view is touched only when its source was re-read.
        if ((dirtyFlags & 0x5200L) != 0) {

            // The text adapter skips the update when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelButtonTextGet);
        }
        // The listener is attached only on a full invalidation. It reads mViewModel at click time,
        // so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mboundView10.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            this.mboundView3.setVisibility(viewModelImagesVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // A null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelImage1ImageGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            // One boolean shows or hides image 4 and its caption 7 together.
            this.mboundView4.setVisibility(viewModelImage1VisibleGetViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelImage1VisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelImage2ImageGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            // Image 5 and caption 8 share image2Visible.
            this.mboundView5.setVisibility(viewModelImage2VisibleGetViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelImage2VisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelImage3ImageGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Image 6 and caption 9 share image3Visible.
            this.mboundView6.setVisibility(viewModelImage3VisibleGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelImage3VisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            // The captions get image1Text in view 7, image2Text in view 8 and image3Text in view
            // 9. These are the same views whose visibility follows the matching imageNVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelImage1TextGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelImage2TextGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelImage3TextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalrezo.homebrew.custom_views.viewmodels.InfoModalViewModel viewModel = mViewModel;



        // A click while no model is bound does nothing. sourceId is not checked, since
        // mCallback29, created with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Calls through the local copy, so a setViewModel(null) between the check and this
            // call cannot make the model null here.
            viewModel.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image1Image
        flag 1 (0x2L): viewModel.image2Image
        flag 2 (0x4L): viewModel.image3Image
        flag 3 (0x8L): viewModel.buttonText
        flag 4 (0x10L): viewModel.image1Visible
        flag 5 (0x20L): viewModel.image3Text
        flag 6 (0x40L): viewModel.imagesVisible
        flag 7 (0x80L): viewModel.image2Visible
        flag 8 (0x100L): viewModel.image1Text
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.description
        flag 11 (0x800L): viewModel.image2Text
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.image3Visible
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.image2Visible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.image2Visible.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.image3Visible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.image3Visible.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.image1Visible.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.image1Visible.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.imagesVisible.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.imagesVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
