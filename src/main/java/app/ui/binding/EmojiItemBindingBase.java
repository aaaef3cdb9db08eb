/*
 * Abstract data-binding holder for one emoji item: it keeps the ImageView and a
 * MeasureResultFeedback field, and a subclass applies a new value through setEmoji.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tools.result.MeasureResultFeedback;

/** A result feedback with its emoji image; emoji is its one variable. */
public abstract class EmojiItemBindingBase extends ViewDataBinding {
    public final ImageView emojiView;
    public MeasureResultFeedback mEmoji;

    public EmojiItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView emojiView) {
        // Reserves no observable slots, so this binding watches no fields by itself.
        super(bindingComponent, root, 0);
        this.emojiView = emojiView;
    }

    public abstract void setEmoji(MeasureResultFeedback emoji);
}
