/*
 * Binds a sorting popup made of two included form rows, an included recipes-list layout and a
 * divider. A Boolean flag shows or hides the divider and endButton's root together, and a
 * SortOptionState value is handed to the included toggle. Setters and changes on watched objects
 * set bits in mDirtyFlags; executeBindings() takes them, applies only the parts whose masks match,
 * and then runs the included bindings in start, end, toggle order.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.brewing.SortOptionState;
import com.jalrezo.masterapp.R;
import app.ui.widgets.AppUtils;

/**
 * Dirty bits: 1, 2 and 4 are the startButton, endButton and toggle child bindings. 8 is sorting,
 * 16 is visible and 32 is a full refresh from invalidateAll().
 */
public final class SortingPopupBinding extends SwitchBinding {

    /**
     * Lists the three layouts included inside the view in slot 1 and the slots, 3 to 5, that they
     * fill.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public final View divider;
    public long mDirtyFlags;

    public SortingPopupBinding(View root) {
        // Six slots: 0 is the root, 1 the linear layout holding the includes, 2 the divider and 3
        // to 5 the included bindings; no views are found by id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, sIncludes, null));
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        androidx.databinding.ViewDataBinding.IncludedLayouts holder = sIncludes;
        String[] includeNames = new String[]{"item_projects_list_view_popupwindow",
                "item_projects_list_view_popupwindow",
                "layout_recipes_list_view_popupwindow"};
        int[] includeIds = new int[]{3, 4, 5};
        int[] includeLayouts = new int[]{R.layout.item_projects_list_view_popupwindow, R.layout.item_projects_list_view_popupwindow, R.layout.layout_recipes_list_view_popupwindow};
        holder.setIncludes(1, includeNames, includeIds, includeLayouts);
    }

    private SortingPopupBinding(View root, Object[] views) {
        // Slots 3 and 4 are the two project list item rows and slot 5 the recipes list layout;
        // they go to the base class with the root in slot 0.
        super(null, root, (FormRowBinding) views[3], (RelativeLayout) views[0], (MeasureRowsBinding) views[5], (FormRowBinding) views[4]);
        // All bits are set until invalidateAll() replaces them with 32.
        mDirtyFlags = -1L;

        if (startButton != null) {
            // Each included binding becomes a contained child, so its rebind requests are routed
            // through this binding.
            setContainedBinding(startButton);
        }

        ((LinearLayout) views[1]).setTag(null);
        this.divider = (View) views[2];
        this.divider.setTag(null);
        row.setTag(null);
        if (toggle != null) {
            setContainedBinding(toggle);
        }
        if (endButton != null) {
            setContainedBinding(endButton);
        }

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;

        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change during this pass queues
            // another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.flag;
        SortOptionState sorting = this.value;

        // 48 is 32 | 16: visibility is recomputed on a flag change or a full refresh.
        long visibleFlags = mDirtyFlags & 48L;

        boolean visibleLogic;
        if (visibleFlags != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag hides the divider and the
            // end row.
            visibleLogic = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        } else {
            visibleLogic = false;
        }

        // Titles and icons are fixed resources, so they are set only on the refresh bit 32 and
        // never on later variable changes.
        if ((mDirtyFlags & 32L) != 0L) {
            Resources resources = getRoot().getResources();
            startButton.setTitle(resources.getString(R.string.create));
            Context context = getRoot().getContext();
            startButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.icv_add));
            Resources resources2 = getRoot().getResources();
            endButton.setTitle(resources2.getString(R.string.styles));
            Context context2 = getRoot().getContext();
            endButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(context2, R.drawable.ic_list));
        }

        // 40 is 32 | 8. For example, setFlag(true) alone sets bit 16: visibleFlags is 16, so the
        // divider and end row show, while sortFlags is 0 and the toggle keeps its item.
        long sortFlags = mDirtyFlags & 40L;

        if (visibleFlags != 0L) {
            AppUtils.setVisibleOrGone(this.divider, visibleLogic);
            AppUtils.setVisibleOrGone(this.endButton.getRoot(), visibleLogic);
        }
        if (sortFlags != 0L) {
            this.toggle.setItem(sorting);
        }

        // Children run after their titles, icons and item are set, so this pass shows the new
        // values.
        executeBindingsOn(this.startButton);
        executeBindingsOn(this.endButton);
        executeBindingsOn(this.toggle);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding's own bits are set, or otherwise if any included binding still
        // has work.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        FormRowBinding startBinding = this.startButton;
        if (startBinding.hasPendingBindings()) {
            return true;
        } else {
            FormRowBinding endBinding = this.endButton;
            if (endBinding.hasPendingBindings()) {
                return true;
            } else {
                MeasureRowsBinding toggleBinding = this.toggle;
                if (toggleBinding.hasPendingBindings()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Resets to the refresh bit alone, then calls invalidateAll() on each child before requestRebind().
            this.mDirtyFlags = 32L;
        }

        this.startButton.invalidateAll();
        this.endButton.invalidateAll();
        this.toggle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int localFieldId) {
        boolean changed;

        // index is the local field id: 0 to 2 are the included bindings and 3 is the sorting value
        // registered by setValue(). Each sets bit 1 << index, and only a whole-object change,
        // localFieldId 0, counts.
        switch (index) {
            case 0: {
                FormRowBinding startButton = (FormRowBinding) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 1L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            }
            case 1: {
                FormRowBinding endButton = (FormRowBinding) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 2L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            }
            case 2: {
                MeasureRowsBinding toggle = (MeasureRowsBinding) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 4L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            }
            case 3: {
                SortOptionState sorting = (SortOptionState) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags = this.mDirtyFlags | 8L;
                    }
                    changed = true;
                } else {
                    changed = false;
                }
                break;
            }
            default:
                return false;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to the three included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.startButton.setLifecycleOwner(lifecycleOwner);
        this.endButton.setLifecycleOwner(lifecycleOwner);
        this.toggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean changed;
        // 117 is the flag variable and 110 the sorting variable; both go through their setters, so
        // the dirty bit and the notification match a direct call.
        if (117 == variableId) {
            Boolean visible = (Boolean) value;
            this.setFlag(visible);
            changed = true;
        } else if (110 == variableId) {
            SortOptionState sorting = (SortOptionState) value;
            this.setValue(sorting);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void setValue(SortOptionState value) {
        // Registers the new value in slot 3 before storing it, so later changes inside the
        // SortOptionState also come back as bit 8; null drops the listener.
        this.updateRegistration(3, value);
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }

        this.notifyPropertyChanged(110);
        this.requestRebind();
    }

    @Override
    public final void setFlag(Boolean value) {
        // A Boolean is not observable, so unlike setValue() nothing is registered here; this
        // setter is the only place that sets bit 16.
        this.flag = value;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16L;
        }

        this.notifyPropertyChanged(117);
        this.requestRebind();
    }
}
