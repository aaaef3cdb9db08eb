package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * This groups a toolbar binding, a ComposeView and a content layout. All three are final and set
 * once in the constructor.
 */
public abstract class ComposeHeaderBinding extends BindingBase {
   public final LinearLayout contentLayout;
   public final ToolbarBinding headerView;
   public final ComposeView composeView;

   public ComposeHeaderBinding(BindingComponent component, View root, ToolbarBinding headerView, ComposeView composeView, LinearLayout contentLayout) {
      super(0, root, component);
      this.headerView = headerView;
      this.composeView = composeView;
      this.contentLayout = contentLayout;
   }
}
