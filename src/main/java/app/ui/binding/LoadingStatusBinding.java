package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;

/**
 * Abstract binding for a message view with a progress bar.
 */
public abstract class LoadingStatusBinding extends BindingBase {
    public final TextView mMessageView;
    public final ProgressBar mProgressBar;
    public String mMessage;
    /**
     * Boxed Boolean, so null is a third state apart from true and false, and the setters accept
     * it.
     */
    public Boolean mSuccessFlag;
    public Boolean mLoadingFlag;

    public LoadingStatusBinding(BindingComponent bindingComponent, View root, TextView messageView, ProgressBar progressBar) {
        super(0, root, bindingComponent);
        this.mMessageView = messageView;
        this.mProgressBar = progressBar;
    }

    public abstract void setMessage(String message);
    public abstract void setSuccess(Boolean success);
    public abstract void setLoading(Boolean loading);
}
