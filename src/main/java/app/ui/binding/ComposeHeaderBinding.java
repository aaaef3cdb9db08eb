/*
 * Binds a layout that holds a toolbar binding and a ComposeView inside a LinearLayout, exposing
 * each as a public final field set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeHeaderBinding extends ViewDataBinding {
   public final LinearLayout rootContainer;
   public final ToolbarBinding headerView;
   public final ComposeView composeView;

   public ComposeHeaderBinding(DataBindingComponent component, View root, ToolbarBinding headerView, ComposeView composeView, LinearLayout contentLayout) {
      // Passing 0 as the local field count tells the data binding base that this layout observes
      // no fields.
      super(component, root, 0);
      this.headerView = headerView;
      this.composeView = composeView;
      this.rootContainer = contentLayout;
   }
}
