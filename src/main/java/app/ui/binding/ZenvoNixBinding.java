/*
 * Binds a frame layout that includes one item binding (switchView) and an image view, driven by
 * two variables. primaryEnabled decides the image view's visibility, and label becomes the
 * included binding's text. Each setter records its own dirty bit and requests a rebind;
 * executeBindings applies only the parts whose bits are set and then runs the included binding's
 * own pass. The bit set by invalidateAll also pushes a fixed dimension and drawable into the
 * included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.AppResources;
import app.ui.widgets.AppUtils;
import androidx.core.content.ContextCompat;

public final class ZenvoNixBinding extends ToggleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    /**
     * Dirty bits: 1 for an included binding change, 2 for primaryEnabled, 4 for label, 8 for a
     * full refresh. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final ImageView projectImageView;

    static {
        // The root (slot 0) includes one layout whose binding lands at slot 2 of the mapped array;
        // slot 1 holds the image view.
        INCLUDES.setIncludes(0, new String[]{"layout_project_style"}, new int[]{2}, new int[]{AppResources.layout.layout_project_style});
    }

    public ZenvoNixBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, INCLUDES, null));
    }

    private ZenvoNixBinding(View view, Object[] b) {

        super(null, view, (ImageFieldBinding) b[2]);

        // Making the included binding contained forwards its rebind requests to this binding.
        ViewDataBinding imageFieldBinding = this.switchView;
        if (imageFieldBinding != null) {
            setContainedBinding(imageFieldBinding);
        }

        ((FrameLayout) b[0]).setTag(null);

        this.projectImageView = (ImageView) b[1];

        this.projectImageView.setTag(null);

        setRootTag(view);

        // Must stay last, because invalidateAll touches switchView and schedules the first pass.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long flags;
        Boolean primaryEnabledValue;
        String labelValue;
        boolean isVisible = false;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        primaryEnabledValue = this.primaryEnabled;
        labelValue = this.label;
        // Mask 10 covers bit 2 (primaryEnabled) and bit 8 (full refresh). safeUnbox turns a null
        // primaryEnabled into false.
        long visibilityBinding = flags & 10;
        if (visibilityBinding != 0) {
            isVisible = safeUnbox(primaryEnabledValue);

        }
        // The fixed resources are pushed only on a full refresh, since no variable affects them.
        if ((flags & 8) != 0) {
            this.switchView.setFraction(getRoot().getResources().getDimension(AppResources.dimen.padding_projects_card_item_image_view));
            this.switchView.setIcon(ContextCompat.getDrawable(getRoot().getContext(), AppResources.drawable.background_project_list_item_imageview));
        }
        if ((flags & 12) != 0) {

            this.switchView.setText(labelValue);

        }

        if ((flags & 10) != 0) {

            AppUtils.setVisibleOrGone(this.projectImageView, isVisible);


        }

        // Runs the included binding's pending pass after its text and resources were set above.
        executeBindingsOn(this.switchView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.switchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.switchView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {

        boolean isValidValue;

        switch (fieldIndex) {

            // Local 0 is the included binding; a whole-object change (field id 0) sets bit 1, and
            // returning true makes the framework schedule a rebind.
            case 0:

                ImageFieldBinding imageFieldBinding = (ImageFieldBinding) obj;

                if (fieldId == 0) {

                    synchronized (this) {

                        this.dirtyFlags |= 1;

                    }

                    isValidValue = true;

                } else {
                    isValidValue = false;
                }
                return isValidValue;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.switchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {

        boolean z = true;


        // Id 105 routes to setPrimaryEnabled and id 113 to setLabel; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (105 != variableId) {

            if (113 != variableId) {

                z = false;

            } else {

                setLabel((String) obj);


            }

        } else {

            setPrimaryEnabled((Boolean) obj);


        }

        return z;
    }


    @Override
    public final void setPrimaryEnabled(Boolean primaryEnabled) {

        this.primaryEnabled = primaryEnabled;

        synchronized (this) {

            this.dirtyFlags |= 2;

        }

        notifyPropertyChanged(105);

        requestRebind();

    }

    @Override
    public final void setLabel(String label) {

        this.label = label;

        synchronized (this) {

            this.dirtyFlags |= 4;

        }

        notifyPropertyChanged(113);

        requestRebind();

    }


}
