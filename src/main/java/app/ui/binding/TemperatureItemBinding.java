/*
 * Shows a ReadingBase as a row: a title, a temperature value, a unit shown either small beside the
 * value or large on its own, and a subtitle built from the reading's value, the highlighted flag
 * and the higher-resolution flag. The data model, the highlighted flag and an optional feedback
 * text are plain fields whose setters set dirty bits 0x1, 0x2 and 0x201, and invalidateAll sets
 * 0x4. executeBindings reads the reading's getters on demand. It sets bits 0x8 to 0x100 only in
 * its local copy, to record whether a unit and a temperature are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.extract.ReadingBase;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class TemperatureItemBinding extends TemperatureBindingBase {
  /**
   * Holds -1 only until the constructor's invalidateAll call replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;
  public final TextView unitView;
  public final TextView valueView;
  public final TextView highlightView;
  public String mFeedback;

  public TemperatureItemBinding(View root) {
    // Six tagged slots: root 0, title 1, subtitle 2, unit 3, value 4 and large-unit highlight 5.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
  }

  private TemperatureItemBinding(View root, Object[] bindings) {
    super(null, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    this.unitView = (TextView) bindings[3];
    this.unitView.setTag(null);
    this.valueView = (TextView) bindings[4];
    this.valueView.setTag(null);
    this.highlightView = (TextView) bindings[5];
    this.highlightView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // 60 sets the data model and 55 the highlighted flag, and any other id returns false; the
    // feedback text has no variable id and is set only through setFeedback.
    if (60 == variableId) {
      setDataModel((ReadingBase) variable);
    }
    else {
      if (55 != variableId) {
        return false;
      }
      mHighlighted = (Boolean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(55);
      requestRebind();
    }
    return true;
  }

  @Override
  public final void setDataModel(ReadingBase dataModel) {
    this.mDataModel = dataModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public final void setFeedback(String feedback) {
    this.mFeedback = feedback;
    synchronized(this) {
        // Setting 0x1 together with 0x200 rebinds the model's fields in the same pass, and the
        // feedback, when non-null, is then written over the model's title.
        mDirtyFlags |= 0x201L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ReadingBase dataModel = mDataModel;
    Boolean highlighted = mHighlighted;
    String dataModelTemperature = null;
    String dataModelUnit;
    String dataModelTitle;
    int hasTemperature;
    int hasUnit;
    boolean dataModelHigherResolutionActive;
    boolean isHighlighted;
    String dataModelValue;

    if ((dirtyFlags & 0x7L) != 0L) {
        long modelFlags = dirtyFlags & 0x5L;
        String temperature;
        if (modelFlags != 0L) {
            if (dataModel != null) {
                dataModelUnit = dataModel.getUnit();
                dataModelTitle = dataModel.getTitle();
                temperature = dataModel.getTemperature();
            } else {
                dataModelUnit = null;
                dataModelTitle = null;
                temperature = null;
            }
            // A null unit or a null temperature counts as absent, and so does everything from a
            // null data model.
            hasTemperature = 1;
            if (dataModelUnit != null) {
                hasUnit = 1;
            } else {
                hasUnit = 0;
            }
            if (temperature == null) {
                hasTemperature = 0;
            }
            if (modelFlags != 0L) {
                dirtyFlags |= hasUnit != 0 ? 0x110L : 0x88L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasTemperature != 0 ? 0x40L : 0x20L;
            }
        } else {
            dataModelUnit = null;
            dataModelTitle = null;
            temperature = null;
            hasTemperature = 0;
            hasUnit = 0;
        }
        // The value and the higher-resolution flag are read on any pass that touches 0x7,
        // including a highlighted-only change, because the subtitle depends on all three.
        String value = null;
        if (dataModel != null) {
            dataModelHigherResolutionActive = dataModel.getHigherResolutionActive();
            value = dataModel.getValue();
        } else {
            dataModelHigherResolutionActive = false;
        }
        // A null highlighted flag unboxes to false.
        isHighlighted = ViewDataBinding.safeUnbox(highlighted);
        dataModelValue = value;
        dataModelTemperature = temperature;
    } else {
        dataModelValue = null;
        dataModelUnit = null;
        dataModelTitle = null;
        isHighlighted = false;
        dataModelHigherResolutionActive = false;
        hasTemperature = 0;
        hasUnit = 0;
    }

    // 0x10/0x100 follow a present unit, 0x40 a present temperature
    boolean dataModelLargeUnit;
    boolean smallUnit;
    // The large-unit flag is read only when a unit or a temperature is present; with neither, both
    // flags stay false.
    if ((dirtyFlags & 0x150L) != 0L) {
        if (dataModel != null) {
            dataModelLargeUnit = dataModel.getLargeUnit();
        } else {
            dataModelLargeUnit = false;
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            smallUnit = !dataModelLargeUnit;
        } else {
            smallUnit = false;
        }
    } else {
        dataModelLargeUnit = false;
        smallUnit = false;
    }

    long modelFlags = dirtyFlags & 0x5L;
    boolean showTemperature;
    boolean showLargeUnit;
    boolean showUnit;
    if (modelFlags != 0L) {
        // Example: unit "°C", temperature "21" and large unit false show the small unit and the
        // value and hide the highlight view; with large unit true, only the highlight view shows
        // "°C"; a null temperature hides the value view.
        showTemperature = hasTemperature != 0 ? smallUnit : false;
        showLargeUnit = hasUnit == 0 ? false : dataModelLargeUnit;
        showUnit = hasUnit != 0 ? smallUnit : false;
    } else {
        showUnit = false;
        showLargeUnit = false;
        showTemperature = false;
    }
    if (modelFlags != 0L) {
        TextViewBindingAdapter.setText(this.unitView, dataModelUnit);
        AppUtils.setVisibleOrGone(this.unitView, showUnit);
        TextViewBindingAdapter.setText(this.valueView, dataModelTemperature);
        AppUtils.setVisibleOrGone(this.valueView, showTemperature);
        // The unit text is written to both the small unit view and the highlight view, and
        // visibility decides which one shows.
        TextViewBindingAdapter.setText(this.highlightView, dataModelUnit);
        AppUtils.setVisibleOrGone(this.highlightView, showLargeUnit);
        TextViewBindingAdapter.setText(this.titleView, dataModelTitle);
    }
    // 0x200 is the feedback bit; a feedback text takes the title view's place after the model's.
    if ((dirtyFlags & 0x205L) != 0L && mFeedback != null) {
        TextViewBindingAdapter.setText(this.titleView, mFeedback);
    }
    if ((dirtyFlags & 0x7L) != 0L) {
        // Runs for model, highlighted or full-invalidation changes; with a null model it receives
        // a null value and false for higher resolution.
        AppUtils.setTextDimmingLastChar(this.subtitleView, dataModelValue, isHighlighted, dataModelHigherResolutionActive);
    }
  }
}
