/*
 * Binds a layout with a single ProgressBar and observes no fields, which is what the 0 passed to
 * the base constructor means.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutLoadingIndicatorBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   public final ProgressBar progressBar;

   public LayoutLoadingIndicatorBinding(DataBindingComponent component, View root, ProgressBar progressBar) {
      super(component, root, 0);
      this.progressBar = progressBar;
   }
}
