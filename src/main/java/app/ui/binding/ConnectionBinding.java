/*
 * Binds one observable AppViewModel to a connection screen: the image view shows the drawable that
 * the model's app type supplies, and two views swap visibility on the model's initialized flag.
 * setVariable and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose mask
 * overlaps them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.project.AppViewModel;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.JalreZoApp;
import androidx.databinding.DataBindingComponent;

public final class ConnectionBinding extends ConnectionBindingBase {
  /**
   * Maps layout ids to binding-array indices 4 to 10, for views located by id rather than by tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-change bits, read and written only inside synchronized(this) blocks; zero means
   * nothing is waiting to be rebound.
   */
  public long mDirtyFlags;
  public AppViewModel mViewModel;

  static {
    sViewsWithIds.put(R.id.contentScrollView, 4);
    sViewsWithIds.put(R.id.border, 5);
    sViewsWithIds.put(R.id.home_no_connection_help_textview, 6);
    sViewsWithIds.put(R.id.home_no_connection_devices_learnmore, 7);
    sViewsWithIds.put(R.id.buttonBarrier, 8);
    sViewsWithIds.put(R.id.connectingProgressBar, 9);
    sViewsWithIds.put(R.id.connectingText, 10);
  }

  /**
   * Passes the views straight to the base class without clearing tags or calling invalidateAll, so
   * mDirtyFlags starts at zero and nothing rebinds until a variable or field changes.
   */
  public ConnectionBinding(DataBindingComponent bindingComponent, View root, View border,
      TextView connectedView, ConstraintLayout noPartsConnectedView, ImageView imageConstraintLayout,
      TextView helpTextView, TextView learnMoreView) {
    super(bindingComponent, root, border, connectedView, noPartsConnectedView, imageConstraintLayout,
        helpTextView, learnMoreView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, since 0x8 lies in both view masks 0xb and 0xd
        // and so rebinds every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
    // 137 is the only variable id this layout accepts; any other id returns false and leaves all
    // state as it was.
    if (137 == variableId) {
      AppViewModel viewModel = (AppViewModel) variable;
      // Registers the model as observed object 0, so its property changes arrive in onFieldChange
      // with localFieldId 0.
      updateRegistration(0, viewModel);
      mViewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(137);
      requestRebind();
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    AppViewModel viewModel = (AppViewModel) object;
    // fieldId 0 is a whole-object change and sets the same bit as replacing the model; 23 sets
    // 0x2, which only the image mask 0xb contains, and 49 sets 0x4, which only the visibility mask
    // 0xd contains.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
    }
    else {
      if (fieldId != 49) {
        return changed;
      }
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset happen together, so a change posted while views are updating sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AppViewModel viewModel = mViewModel;
    Drawable viewModelAppTypeConnectImage = null;
    boolean viewModelInitializedNotViewModelInitialized = false;
    boolean viewModelInitialized;

    if ((dirtyFlags & 0xfL) != 0L) {
        if ((dirtyFlags & 0xbL) != 0L) {
            JalreZoApp viewModelAppType;
            // A null model or a null app type leaves the drawable null, which clears the image.
            if (viewModel != null) {
                viewModelAppType = viewModel.getAppType();
            } else {
                viewModelAppType = null;
            }
            if (viewModelAppType != null) {
                viewModelAppTypeConnectImage = viewModelAppType.connectImage(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            if (viewModel != null) {
                viewModelInitialized = viewModel.getInitialized();
            } else {
                viewModelInitialized = false;
            }
            // Example: initialized true leaves connectedView gone and noPartsConnectedView
            // visible; a null model counts as not initialized and gives the reverse.
            viewModelInitializedNotViewModelInitialized = !viewModelInitialized;
        } else {
            viewModelInitialized = false;
        }
    } else {
        viewModelInitialized = false;
    }
    if ((dirtyFlags & 0xdL) != 0L) {
        AppUtils.setVisibleOrGone(this.connectedView, viewModelInitializedNotViewModelInitialized);
        AppUtils.setVisibleOrGone(this.noPartsConnectedView, viewModelInitialized);
    }
    if ((dirtyFlags & 0xbL) != 0L) {
        this.imageConstraintLayout.setImageDrawable(viewModelAppTypeConnectImage);
    }
  }
}
