/*
 * Binds an AbvMeasureViewModel to the ABV detail views: the ABV value becomes the title text, the
 * calculation method's localizedTitle fills the beer style format string, and that line's
 * visibility is set through AppUtils. Changes arrive through setDetail or through onFieldChange
 * callbacks from registered observables, and each one ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock, reads only the observables
 * the bits call for, and writes only the views whose inputs changed. The invalid input and plato
 * change observables are registered only on the branches that read them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import measurement2.AbvMeasureViewModel;

public final class DetailResultFilledBinding extends DetailResultBinding {
  /**
   * Maps the layout ids of unbound views to their slot in the array mapBindings fills, so the
   * constructor can fetch measureValueContainer at slot 5.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(AppResources.id.detailResultHolder, 4);
    viewIdMap.put(AppResources.id.measureValueContainer, 5);
    viewIdMap.put(AppResources.id.textView3, 6);
  }

  /**
   * Pending work bits: 0x1 plato changed, 0x2 method, 0x4 invalid input, 0x8 ABV value, 0x10
   * detail replaced, 0x20 detail property 103, 0x40 full invalidation; 0x80 to 0x400 are added
   * only inside executeBindings to record branches.
   */
  public long dirtyFlags;

  public DetailResultFilledBinding(final View root) {
    // Slots 1 and 2 do not appear in viewIdMap; they hold the two text views that the bindings
    // write to.
    this(root, mapBindings(null, root, 7, null, viewIdMap));
  }

  private DetailResultFilledBinding(final View root, final Object[] bindings) {
    this(root, (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[2],
      (ConstraintLayout) bindings[4], null);
    // Clears the bound views' tags, tags the root with this binding, then marks everything dirty
    // so the first pass fills every view.
    this.beerStyleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public DetailResultFilledBinding(final View root, final LinearLayout measureValueContainer,
                                   final TextView beerStyleText, final TextView titleText,
                                   final ConstraintLayout detailResultHolder, final DataBindingComponent bindingComponent) {
    super(root, measureValueContainer, beerStyleText, titleText, detailResultHolder,
      bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x40 is enough, because every mask tested in executeBindings includes 0x40 and
      // so every view is refreshed.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only id 137 is accepted; any other id returns false so the caller knows this layout has no
    // such variable.
    if (137 == variableId) {
      setDetail((AbvMeasureViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDetail(final AbvMeasureViewModel detail) {
    // Watching the detail in slot 4 routes its property changes to onChangeDetail.
    updateRegistration(4, detail);
    this.detail = detail;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(137);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset under one lock, so a change flagged while views are being written is
      // kept for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    AbvMeasureViewModel detail = this.detail;
    boolean autoCalculate;
    String beerStyle;
    String abvValue;

    // 0x7f is the union of all change bits; if none is set, every value keeps its default and no
    // view is written.
    if ((dirtyFlags & 0x7fL) != 0) {
      // 0x75 gathers what visibility depends on: invalidation, detail replacement, detail property
      // 103, invalid input and plato changed. A null detail counts as not auto calculating.
      if ((dirtyFlags & 0x75L) != 0) {
        if (detail != null) {
          autoCalculate = detail.isAutoCalculate();
        } else {
          autoCalculate = false;
        }

        if ((dirtyFlags & 0x75L) != 0) {
          // 0x100 makes the invalid input flag get read further down; 0x80 leaves it unread.
          if (autoCalculate) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
      } else {
        autoCalculate = false;
      }
      // 0x52 is method, detail replacement or invalidation. Example: a method change alone (0x2)
      // reformats the beer style text but skips the ABV value block, since 0x2 & 0x58 is 0.
      if ((dirtyFlags & 0x52L) != 0) {
        ObservableField abvMethod;
        if (detail != null) {
          abvMethod = detail.getAbvMethod();
        } else {
          abvMethod = null;
        }
        updateRegistration(1, abvMethod);
        ABVCalculationMethod method;
        if (abvMethod != null) {
          method = (ABVCalculationMethod) abvMethod.get();
        } else {
          method = null;
        }
        // A missing method still yields a formatted string, with null passed as the format
        // argument.
        String methodTitle = method != null ? method.localizedTitle(getRoot().getContext()) : null;
        beerStyle = this.beerStyleText.getResources().getString(AppResources.string.for_beer_style_format, methodTitle);
      } else {
        beerStyle = null;
      }
      // 0x58 is ABV value, detail replacement or invalidation; the field's value is cast to String
      // for the title.
      if ((dirtyFlags & 0x58L) != 0) {
        ObservableField abvValueField;
        if (detail != null) {
          abvValueField = detail.getAbvValue();
        } else {
          abvValueField = null;
        }
        updateRegistration(3, abvValueField);
        if (abvValueField != null) {
          abvValue = (String) abvValueField.get();
        } else {
          abvValue = null;
        }
      } else {
        abvValue = null;
      }
    } else {
      beerStyle = null;
      abvValue = null;
      autoCalculate = false;
    }
    boolean invalidInput;
    // Reached only with auto calculation on, so slot 2 is registered only in that case.
    if ((dirtyFlags & 0x100L) != 0) {
      ObservableBoolean invalidInputFlag;
      if (detail != null) {
        invalidInputFlag = detail.isInvalidInput();
      } else {
        invalidInputFlag = null;
      }
      updateRegistration(2, invalidInputFlag);
      if (invalidInputFlag != null) {
        invalidInput = invalidInputFlag.get();
      } else {
        invalidInput = false;
      }
    } else {
      invalidInput = false;
    }
    // Invalid input counts only under auto calculation; forcing it false otherwise keeps the beer
    // style line from being shown.
    long visibilityFlags = dirtyFlags & 0x75L;
    if (visibilityFlags != 0) {
      if (!autoCalculate) {
        invalidInput = false;
      }
      if (visibilityFlags != 0) {
        if (invalidInput) {
          // 0x400 is the only case in which the plato flag is read below.
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
    } else {
      invalidInput = false;
    }
    boolean platoChanged;
    // Slot 0 is registered only here, so plato changes are observed only while auto calculation is
    // on and input is invalid.
    if ((dirtyFlags & 0x400L) != 0) {
      ObservableBoolean platoChangedFlag;
      if (detail != null) {
        platoChangedFlag = detail.isPlatoChanged();
      } else {
        platoChangedFlag = null;
      }
      updateRegistration(0, platoChangedFlag);
      if (platoChangedFlag != null) {
        platoChanged = platoChangedFlag.get();
      } else {
        platoChanged = false;
      }
    } else {
      platoChanged = false;
    }
    // The beer style line shows only when auto calculation, invalid input and plato change all hold
    long beerStyleFlags = dirtyFlags & 0x75L;
    boolean beerStyleVisible = beerStyleFlags != 0L && invalidInput ? platoChanged : false;
    // Text and visibility use separate masks: a plato change alone (0x1) updates visibility but
    // leaves the text, as 0x1 & 0x52 is 0.
    if ((dirtyFlags & 0x52L) != 0) {
      TextViewBindingAdapter.setText(this.beerStyleText, beerStyle);
    }
    if (beerStyleFlags != 0) {
      AppUtils.setVisibleOrGone(this.beerStyleText, beerStyleVisible);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, abvValue);
    }
    // Sets the container to 0.6 alpha on a full invalidation only; setAlpha needs API level 11,
    // which the SDK check guards.
    if ((dirtyFlags & 0x40L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.measureValueContainer.setAlpha(0.6f);
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId,
                                     final Object object, final int fieldId) {
    // Each case matches the slot given to updateRegistration: 0 plato changed, 1 method, 2 invalid
    // input, 3 ABV value, 4 detail.
    switch (localFieldId) {
      case 1 :
        return onChangeDetailAbvMethod((ObservableField) object, fieldId);
      case 0 :
        return onChangeDetailIsPlatoChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeDetailIsInvalidInput((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeDetailAbvValue((ObservableField) object, fieldId);
      case 4 :
        return onChangeDetail((AbvMeasureViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDetailAbvMethod(final ObservableField detailAbvMethod, final int fieldId) {
    // Only field id 0 marks the bit; returning true makes the base class schedule a rebind, and
    // other ids change nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailIsPlatoChanged(
    final ObservableBoolean detailIsPlatoChanged, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailIsInvalidInput(final ObservableBoolean detailInvalidInput,
                                               final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailAbvValue(final ObservableField detailAbvValue,
                                         final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetail(final AbvMeasureViewModel detail, final int fieldId) {
    // Id 0 marks 0x10; id 103 marks 0x20, which lies only in the visibility mask 0x75, so it
    // reevaluates visibility without rewriting either text.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 103) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
}
