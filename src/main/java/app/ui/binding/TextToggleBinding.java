/*
 * Abstract binding holding title, subtitle, enabled and checked values behind four abstract
 * setters. ProgressItemBinding implements those setters by storing each value, flagging it dirty
 * and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextToggleBinding extends ViewDataBinding {
    public String titleText;
    public String subtitleText;
    public Boolean enabledFlag;
    public Boolean checkedFlag;

    public TextToggleBinding(int mapBindingSize, View root, Object bindingComponent) {
        super(bindingComponent, root, mapBindingSize);
    }

    public abstract void setTitleText(String TitleText);
    public abstract void setEnabledFlag(Boolean EnabledFlag);
    public abstract void setCheckedFlag(Boolean CheckedFlag);
    public abstract void setSubtitleText(String SubtitleText);
}
