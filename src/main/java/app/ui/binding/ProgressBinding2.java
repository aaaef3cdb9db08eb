package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * This wraps a single progress bar. The field is final, so it stays fixed for the life of the
 * binding.
 */
public abstract class ProgressBinding2 extends BindingBase {
   public static final int DEFAULT_FLAG = 0;
   public final ProgressBar progressBar;

   public ProgressBinding2(BindingComponent component, View root, ProgressBar progressBar) {
      super(0, root, component);
      this.progressBar = progressBar;
   }
}
