package app.ui.binding;

import android.view.View;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Label and primaryEnabled are public fields. Subclasses decide how their setters mark bindings
 * dirty and trigger a rebind.
 */
public abstract class ToggleBinding extends BindingBase{
   public static final int DEFAULT_FLAG = 0;
   public String label;
   public Boolean primaryEnabled;
   public final ImageFieldBinding switchView;

   public ToggleBinding(BindingComponent component, View root, ImageFieldBinding switchView) {
      super(1, root, component);
      this.switchView = switchView;
   }

   public abstract void setLabel(String label);

   public abstract void setPrimaryEnabled(Boolean primaryEnabled);
}
