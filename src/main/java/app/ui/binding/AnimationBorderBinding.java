/*
 * Shows a drawable in the animation image, dims it when not connected, and shows the border image
 * only while not connected with the action flag on. Each setter stores its value, marks one dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose masks they hit. Nothing is observed, so values change only through the setters or
 * setVariable.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.jalrezo.masterapp.R;
import app.ui.widgets.AppUtils;

public final class AnimationBorderBinding extends AnimationBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.animationBorder, 3);
    }
    /**
     * Bits are 0x1 background, 0x2 connected, 0x4 action flag and 0x8 full refresh.
     * executeBindings adds 0x10 to 0x80 as branch markers inside its own pass only. The field
     * starts at 0, so no rebind is pending until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    public AnimationBorderBinding(DataBindingComponent component, View root, View container, ImageView animationView, ImageView borderView) {
        super(component, root, container
            , animationView
            , borderView
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unrecognised ID returns false and changes nothing, which tells the caller the
        // variable is not part of this layout.
        if (45 == variableId) {
            setBackground((Drawable) variable);
        }
        else
        if (21 == variableId) {
            setConnected((Boolean) variable);
        }
        else
        if (129 == variableId) {
            setActionFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBackground(Drawable Background) {
        this.background = Background;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setConnected(Boolean Connected) {
        this.connectedFlag = Connected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void setActionFlag(Boolean ActionFlag) {
        this.actionFlag = ActionFlag;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during binding marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable background = this.background;
        Boolean box4connectedFlag = this.connectedFlag;
        Boolean box4actionFlag = this.actionFlag;
        boolean borderVisible = false;
        float animationAlpha = 0.0f;
        boolean notConnected = false;

        if ((dirtyFlags & 0xeL) != 0) {
                // A null connected flag unboxes to false and is treated as not connected.
                boolean connectedFlag = safeUnbox(box4connectedFlag);

                if((dirtyFlags & 0xaL) != 0) {
                        if(connectedFlag) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if((dirtyFlags & 0xaL) != 0) {
                        // Example: connected true gives alpha 1.0, while false or null gives 0.5.
                        animationAlpha = connectedFlag ? 1.0f : 0.5f;
                }
                notConnected = !connectedFlag;
                if((dirtyFlags & 0xeL) != 0) {
                        if(notConnected) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
        }
        // the action flag only matters while not connected
        boolean actionFlagOn = (dirtyFlags & 0x80L) != 0 ? safeUnbox(box4actionFlag) : false;
        // The border shows only when not connected and the action flag is true. For example,
        // connected false with the action flag true shows it, while connected true hides it
        // whatever the action flag is.
        if ((dirtyFlags & 0xeL) != 0 && notConnected) {
                borderVisible = actionFlagOn;
        }
        if ((dirtyFlags & 0x9L) != 0) {
                animationView.setImageDrawable(background);
        }
        // Only the connected bit or a full refresh changes the alpha. View.setAlpha needs API
        // level 11, so older builds leave the alpha as drawn.
        if ((dirtyFlags & 0xaL) != 0 && getBuildSdkInt() >= 11) {
                animationView.setAlpha(animationAlpha);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                AppUtils.setVisibleOrGone(borderView, borderVisible);
        }
    }
}
