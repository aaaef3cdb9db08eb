/*
 * Base for a loading-status view that holds a message TextView and a ProgressBar. The message,
 * success and loading values are stored in fields through setters that a subclass supplies. The
 * superclass gets zero observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LoadingStatusBinding extends ViewDataBinding {
    public final TextView mMessageView;
    public final ProgressBar mProgressBar;
    public String mMessage;
    public Boolean mSuccessFlag;
    public Boolean mLoadingFlag;

    public LoadingStatusBinding(DataBindingComponent bindingComponent, View root, TextView messageView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.mMessageView = messageView;
        this.mProgressBar = progressBar;
    }

    public abstract void setMessage(String message);
    public abstract void setSuccess(Boolean success);
    public abstract void setLoading(Boolean loading);
}
