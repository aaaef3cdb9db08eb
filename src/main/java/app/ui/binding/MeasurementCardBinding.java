/*
 * Fills an onboarding card from two observed objects: an OnboardingViewModel held as observed
 * object 0 and an OnboardingStepViewModel held as observed object 1. The step model supplies the
 * image, the title, the step counter text, the description and a Step whose video URL decides
 * whether the video frame shows. The onboarding model is asked for the step that follows the
 * current one, and its answer picks the button label. Bits 0x1 to 0x40 record which source
 * changed, 0x80 comes from invalidateAll, and 0x100 to 0x800 are set only in executeBindings'
 * local copy while it works out the label.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.onboarding.OnboardingStepViewModel;
import measurement2.AbvMeasureViewModel;
import measurement2.Step;
import measurement2.OnboardingViewModel;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds an OnboardingViewModel and an OnboardingStepViewModel to a card. Each observed change sets one
 * dirty bit, and executeBindings touches only the views whose mask overlaps the pending bits.
 */
public final class MeasurementCardBinding extends ExtraView {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The View-only constructor fills it with 0x80 through invalidateAll; the nine-view constructor
   * leaves it at zero.
   */
  public long mDirtyFlags;

  static {
    // Indices 7 and 8 are located by layout id; slots 0 to 6 are tagged views.
    sViewsWithIds.put(R.id.textContainer, 7);
    sViewsWithIds.put(R.id.learnMore, 8);
  }

  public MeasurementCardBinding(DataBindingComponent bindingComponent, View root, TextView buttonLabel,
      TextView descriptionView, ImageView imageView, TextView learnMoreView, TextView titleView,
      TextView subtitleView, FrameLayout videoView) {
    super(bindingComponent, root, buttonLabel, descriptionView, imageView, learnMoreView, titleView,
        subtitleView, videoView);
  }

  public MeasurementCardBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private MeasurementCardBinding(View root, Object[] bindings) {
    // Slot order: 0 root, 1 image, 2 video frame, 3 title, 4 subtitle, 5 description, 6 button
    // label, 8 learn-more view.
    this(null, root, (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1],
        (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4],
        (FrameLayout) bindings[2]);
    // Tags are cleared on the tagged views; textContainer (7) and learnMore (8) are found by id.
    ((View) bindings[0]).setTag(null);
    buttonLabel.setTag(null);
    descriptionView.setTag(null);
    imageView.setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    videoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setViewModel(AbvMeasureViewModel viewModel) {
    // No expression of the card reads the ABV screen's view model; the card only keeps it.
    this.mViewModel = viewModel;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every view mask in executeBindings, so this single bit redraws the whole
        // card.
        mDirtyFlags = 0x80L;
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
    boolean variableSet = true;
    // 100 goes through setMeasurement; 137 sets the step content inline in the same way,
    // registering it as observed object 1 and setting bit 0x2.
    if (100 == variableId) {
      setMeasurement((OnboardingViewModel) variable);
    }
    else if (137 == variableId) {
      OnboardingStepViewModel measurementContent = (OnboardingStepViewModel) variable;
      updateRegistration(1, measurementContent);
      mMeasurementContent = measurementContent;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(137);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMeasurement(OnboardingViewModel measurement) {
    // Registration as object 0 sends this model's notifications to onFieldChange with localFieldId
    // 0, where only a whole-object change (fieldId 0) is acted on.
    updateRegistration(0, measurement);
    this.mMeasurement = measurement;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(100);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      OnboardingStepViewModel measurementContent = (OnboardingStepViewModel) object;
      // Each step property maps to one bit that a single view mask contains: 45 sets 0x4 (image,
      // 0x86), 111 sets 0x8 (step, 0x8b and 0x8a), 112 sets 0x10 (title view, 0x92), 125 sets 0x20
      // (subtitle view, 0xa2) and 26 sets 0x40 (description, 0xc2); any other id returns false.
      if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
      }
      else if (fieldId == 45) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
      }
      else if (fieldId == 111) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
      }
      else if (fieldId == 112) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
      }
      else if (fieldId == 125) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
      }
      else {
        if (fieldId != 26) {
          return changed;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
      }
      return true;
    }
    OnboardingViewModel measurement = (OnboardingViewModel) object;
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OnboardingViewModel measurement = mMeasurement;
    OnboardingStepViewModel measurementContent = mMeasurementContent;
    int isStartState = 1;
    int nextStepIsNull = 0;
    String buttonLabelText = null;
    Drawable image;
    Step step;
    int stepIsNull;
    boolean hasVideoUrl;
    String subtitle;
    String description;
    String title;

    if ((dirtyFlags & 0xffL) != 0L) {
        // Each value is read only when its own mask is pending and the step content exists;
        // otherwise it stays null and the matching view is cleared.
        image = (dirtyFlags & 0x86L) != 0L && measurementContent != null ? measurementContent.image : null;
        long stepFlags = dirtyFlags & 0x8bL;
        if (stepFlags != 0L) {
            if (measurementContent != null) {
                step = measurementContent.step;
            } else {
                step = null;
            }
            // A null step puts the card in the start state before the onboarding model is ever
            // consulted.
            if (step == null) {
                stepIsNull = 1;
            } else {
                stepIsNull = 0;
            }
            if (stepFlags != 0L) {
                if (stepIsNull != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // The video frame shows only for a non-empty URL; a null step, or a null or empty URL,
            // hides it.
            hasVideoUrl = (dirtyFlags & 0x8aL) != 0L ? !TextUtils.isEmpty(step != null ? step.getVideoUrlString() : null) : false;
        } else {
            stepIsNull = 0;
            hasVideoUrl = false;
            step = null;
        }
        // The step content's title goes to the subtitle view, and its step counter text goes to
        // the title view.
        subtitle = (dirtyFlags & 0xa2L) != 0L && measurementContent != null ? measurementContent.title : null;
        description = (dirtyFlags & 0xc2L) != 0L && measurementContent != null ? measurementContent.description : null;
        title = (dirtyFlags & 0x92L) != 0L && measurementContent != null ? measurementContent.stepCounterText : null;
    } else {
        stepIsNull = 0;
        hasVideoUrl = false;
        title = null;
        image = null;
        step = null;
        description = null;
        subtitle = null;
    }

    // 0x100 is only set when a step exists; then the label depends on whether a next step follows
    if ((dirtyFlags & 0x100L) != 0L && (measurement != null ? measurement.nextStep(step) : null) == null) {
        nextStepIsNull = 1;
    }
    long labelFlags = dirtyFlags & 0x8bL;
    // Example: no step gives isStartState 1 and the start_measuring label; a step with no next
    // step, or a null onboarding model, also gives 1; a step followed by another gives 0 and
    // continue_button_title.
    if (labelFlags != 0L) {
        if (stepIsNull == 0) {
            isStartState = nextStepIsNull;
        }
        if (labelFlags != 0L) {
            dirtyFlags |= isStartState != 0 ? 0x800L : 0x400L;
        }
        // The string is resolved from the button label view's own resources.
        buttonLabelText = buttonLabel.getResources().getString(
            isStartState != 0 ? R.string.start_measuring : R.string.continue_button_title);
    }

    // Mask 0x8b covers the onboarding model, the whole step content, the step property and full
    // invalidation, which are the same inputs the label computation reads.
    if ((dirtyFlags & 0x8bL) != 0L) {
        TextViewBindingAdapter.setText(this.buttonLabel, buttonLabelText);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x86L) != 0L) {
        this.imageView.setImageDrawable(image);
    }
    if ((dirtyFlags & 0x92L) != 0L) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0xa2L) != 0L) {
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x8aL) != 0L) {
        AppUtils.setVisibleOrGone(this.videoView, hasVideoUrl);
    }
  }
}
