/*
 * Base binding for a device row. It keeps an icon view, a label view and four nullable state
 * fields, and only three of those fields have abstract setters.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.enums.DeviceType;

import app.status.StatusViewModel;

public abstract class DeviceItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @Nullable
    public DeviceType deviceType;
    @Nullable
    public StatusViewModel deviceInfo;
    @Nullable
    public String title;
    @Nullable
    public Boolean selected;

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView textView) {
        // The 2 makes ViewDataBinding reserve two slots for observable registrations made by a
        // subclass.
        super(bindingComponent, root, 2);
        this.iconView = imageView;
        this.labelView = textView;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDeviceType(@Nullable DeviceType deviceType);
}
