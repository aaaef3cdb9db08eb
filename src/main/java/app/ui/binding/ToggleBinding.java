/*
 * Binds a layout with an included switch binding and holds a label and a primaryEnabled flag.
 * Concrete subclasses implement the two setters; the 1 passed to the base constructor means one
 * observable local field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ToggleBinding extends ViewDataBinding{
   public static final int DEFAULT_FLAG = 0;
   public String label;
   public Boolean primaryEnabled;
   public final ImageFieldBinding switchView;

   public ToggleBinding(DataBindingComponent component, View root, ImageFieldBinding switchView) {
      super(component, root, 1);
      this.switchView = switchView;
   }

   public abstract void setLabel(String label);

   public abstract void setPrimaryEnabled(Boolean primaryEnabled);
}
