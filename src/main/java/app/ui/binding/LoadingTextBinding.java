/*
 * Abstract binding for one loading TextView, holding a LoadingViewModel that subclasses set
 * through setTextModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.di.LoadingViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LoadingTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public LoadingViewModel textModel;
    public final TextView loadingText;

    static {
        // DEFAULT_FLAG is fixed at 0 in this static initializer.
        DEFAULT_FLAG = 0;
    }

    public LoadingTextBinding(DataBindingComponent _bindingComponent, View root, TextView loadingText) {
        super(_bindingComponent, root, 2);
        this.loadingText = loadingText;
    }

    public abstract void setTextModel(LoadingViewModel TextModel);
}
