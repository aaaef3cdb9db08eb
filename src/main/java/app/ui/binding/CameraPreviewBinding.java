package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Base for a camera preview with a title. It registers no observable fields, so the title text
 * changes only through setText.
 */
public abstract class CameraPreviewBinding extends BindingBase {

    public @Nullable String text;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final PreviewView previewView;

    public CameraPreviewBinding(@Nullable BindingComponent bindingComponent,
            @NonNull View view, @NonNull TextView titleView, @NonNull PreviewView previewView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
        this.previewView = previewView;
    }

    public abstract void setText(@Nullable String text);

}
