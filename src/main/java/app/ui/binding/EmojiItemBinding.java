/*
 * Shows one MeasureResultFeedback as a row: an emoji drawable looked up through EmojiEnum from the
 * feedback's emoji value, plus its result text and sub-text in two text views. setEmoji stores the
 * object and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings redraws all three
 * views whenever either bit is pending. The feedback is held as a plain value and is not observed,
 * so changes inside it appear only after setEmoji is called again.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.tools.result.MeasureResultFeedback;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.EmojiEnum;
import androidx.databinding.ViewDataBinding;

public final class EmojiItemBinding extends EmojiItemBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds -1 only until the constructor's invalidateAll call replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;
  public final TextView nameView;
  public final TextView valueView;

  static {
    sViewsWithIds.put(R.id.textContainer, 4);
  }

  public EmojiItemBinding(View root) {
    // Five slots: the tagged root, emoji, name and value views at 0 to 3, and the text container
    // at 4, located by id.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private EmojiItemBinding(View root, Object[] bindings) {
    super(null, root
        , checkTextContainer((ImageView) bindings[1], bindings)
        );
    // Removes the placeholder tags that were used to locate the views, leaving each tag null.
    this.emojiView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // The text container must be a LinearLayout; the cast fails early otherwise.
  private static ImageView checkTextContainer(ImageView emojiView, Object[] bindings) {
    LinearLayout textContainer = (LinearLayout) bindings[4];
    // Only the emoji view goes on to the base class; the container is cast but not kept.
    return emojiView;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet;
    // 60 is the only accepted id; the cast throws ClassCastException for a value that is not a
    // MeasureResultFeedback, while null passes through.
    if (60 == variableId) {
      setEmoji((MeasureResultFeedback) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEmoji(MeasureResultFeedback emoji) {
    this.mEmoji = emoji;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed objects are registered, so there is no field change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MeasureResultFeedback emoji = mEmoji;
    long emojiFlags = dirtyFlags & 0x3L;
    Drawable emojiDrawable = null;
    String emojiResultText;
    String emojiResultSubText;

    if (emojiFlags != 0L) {
        int emojiValue;
        if (emoji != null) {
            emojiValue = emoji.getEmojiValue();
            emojiResultText = emoji.getResultText();
            emojiResultSubText = emoji.getResultSubText();
        } else {
            // With no feedback the value 0 is looked up and both texts become null; if EmojiEnum
            // finds no entry, the image is cleared as well.
            emojiValue = 0;
            emojiResultText = null;
            emojiResultSubText = null;
        }
        EmojiEnum emojiEnum = EmojiEnum.getByValue(emojiValue);
        if (emojiEnum != null) {
            emojiDrawable = emojiEnum.getDrawable(getRoot().getContext());
        }
    } else {
        emojiResultText = null;
        emojiResultSubText = null;
    }
    if (emojiFlags != 0L) {
        this.emojiView.setImageDrawable(emojiDrawable);
        TextViewBindingAdapter.setText(this.nameView, emojiResultText);
        TextViewBindingAdapter.setText(this.valueView, emojiResultSubText);
    }
  }
}
