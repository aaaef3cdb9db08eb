package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binding of fragment_connect: the connect image (tapped to connect), the connected and
 * not-connected states, and the help and learn-more texts.
 */
public abstract class ConnectionBindingBase extends ViewDataBinding {
    public final View border;
    /** The border around the connect image; it pulses while the screen waits for a device. */
    public final View connectImageContainer;
    public final TextView connectedView;
    public final ConstraintLayout noPartsConnectedView;
    public final ImageView imageConstraintLayout;
    public final ImageView connectButton;
    public final TextView homeNoConnectionHelpTextview;
    public final TextView homeNoConnectionDevicesLearnmore;

    protected ConnectionBindingBase(DataBindingComponent bindingComponent, View root, View border,
            TextView connectedView, ConstraintLayout noPartsConnectedView, ImageView imageConstraintLayout,
            TextView helpTextView, TextView learnMoreView) {
        super(bindingComponent, root, 1);
        this.border = border;
        this.connectImageContainer = border;
        this.connectedView = connectedView;
        this.noPartsConnectedView = noPartsConnectedView;
        this.imageConstraintLayout = imageConstraintLayout;
        this.connectButton = imageConstraintLayout;
        this.homeNoConnectionHelpTextview = helpTextView;
        this.homeNoConnectionDevicesLearnmore = learnMoreView;
    }
}
