/*
 * Abstract data-binding holder for a layout with a title text view and a camera preview view,
 * keeping the nullable text variable that the abstract setText is declared for.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class CameraPreviewBinding extends ViewDataBinding {

    public @Nullable String text;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final PreviewView previewView;

    public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view, @NonNull TextView titleView, @NonNull PreviewView previewView) {
        // A local field count of zero means this binding has no observable fields to register.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.previewView = previewView;
    }

    public abstract void setText(@Nullable String text);

}
