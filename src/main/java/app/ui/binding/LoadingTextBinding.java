package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.di.LoadingViewModel;
import bindingcore.BindingBase;
import bindingcore.BindingComponent;

/**
 * A subclass binds the model's progress text into loadingText. The base is given 2 as its binding
 * size. DEFAULT_FLAG is always 0.
 */
public abstract class LoadingTextBinding extends BindingBase {
    public static final int DEFAULT_FLAG;
    public LoadingViewModel textModel;
    public final TextView loadingText;

    static {
        DEFAULT_FLAG = 0;
    }

    public LoadingTextBinding(BindingComponent _bindingComponent, View root, TextView loadingText) {
        super(2, root, _bindingComponent);
        this.loadingText = loadingText;
    }

    public abstract void setTextModel(LoadingViewModel TextModel);
}
