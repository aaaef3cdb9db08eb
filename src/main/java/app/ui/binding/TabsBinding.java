/*
 * Binds a root LinearLayout holding two TabLayouts, applying three bound values to them. A float
 * sets both tabs' top margin, a boolean picks their height dimension with or without icons, and an
 * integer is resolved as a color resource for the root background. Setters mark dirty bits;
 * executeBindings applies only the groups whose bits are set.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.widgets.AppUtils;
import androidx.core.content.ContextCompat;
import com.jalrezo.masterapp.AppResources;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public final class TabsBinding extends TabBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starting at -1 sets every bit, so the first executeBindings applies margin, height and color
    * together. Bits: 1 margin, 2 icon mode, 4 color, 8 full invalidation.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;


   static {
      // The view pager has no binding tag, so it is found by id and stored in slot 3.
      sViewsWithIds.put(AppResources.id.viewPager, 3);
   }

   public TabsBinding(View root) {
      // mapBindings fills four slots from the tagged views: 0 root layout, 1 and 2 tab layouts, 3
      // view pager.
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
   }

   private TabsBinding(View root, Object[] bindings) {
      super(null, root, (TabLayout)bindings[1], (TabLayout)bindings[2]);
      ViewPager2 viewPager = (ViewPager2)bindings[3];
      this.rootLayout = (LinearLayout)bindings[0];
      // Clearing the tags makes the binding tags that mapBindings used no longer visible on the
      // views.
      this.rootLayout.setTag(null);
      this.firstTabs.setTag(null);
      this.secondTabs.setTag(null);
      this.setRootTag(root);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Float margin = this.mValue;
      Boolean showIcons = this.mViewModelMode;
      Integer colorRes = this.mSecondTabsIndex;
      float topMargin;
      // Mask 9 is margin or invalidation; a null margin gives 0.
      if ((9L & flags) != 0L && margin != null) {
         topMargin = margin;
      } else {
         topMargin = 0.0F;
      }

      boolean withIcons;
      float firstHeight;
      if ((flags & 10L) != 0L) {
         // safeUnbox turns a null mode into false, so null gives the plain tab height.
         withIcons = ViewDataBinding.safeUnbox(showIcons);
      } else {
         withIcons = false;
      }

      if ((flags & 10L) != 0L) {
         if (withIcons) {
            // 160 and 80 are branch bits that live only within this pass.
            flags |= 160L;
         } else {
            flags |= 80L;
         }
      }

      int color;
      float secondHeight;
      // Both tab layouts always get the same height dimension, chosen by the mode; for example,
      // true selects height_tab_layout_with_icons for both.
      if ((flags & 10L) != 0L) {
         if (withIcons) {
            secondHeight = this.secondTabs.getResources().getDimension(AppResources.dimen.height_tab_layout_with_icons);
         } else {
            secondHeight = this.secondTabs.getResources().getDimension(AppResources.dimen.height_tab_layout);
         }

         if (withIcons) {
            firstHeight = this.firstTabs.getResources().getDimension(AppResources.dimen.height_tab_layout_with_icons);
         } else {
            firstHeight = this.firstTabs.getResources().getDimension(AppResources.dimen.height_tab_layout);
         }
      } else {
         secondHeight = 0.0F;
         firstHeight = 0.0F;
      }

      // Mask 12 is color or invalidation; the value stored in mSecondTabsIndex is looked up as a
      // color resource in the root's context.
      long colorDirty = flags & 12L;
      if (colorDirty != 0L) {
         if (colorRes != null) {
            color = colorRes;
         } else {
            color = 0;
         }

         color = ContextCompat.getColor(getRoot().getContext(), color);
      } else {
         color = 0;
      }

      if (colorDirty != 0L) {
         this.rootLayout.setBackground(new ColorDrawable(color));
      }

      if ((flags & 10L) != 0L) {
         AppUtils.setViewHeight(this.firstTabs, firstHeight);
         AppUtils.setViewHeight(this.secondTabs, secondHeight);
      }

      if ((flags & 9L) != 0L) {
         AppUtils.setTopMargin(this.firstTabs, topMargin);
         AppUtils.setTopMargin(this.secondTabs, topMargin);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 8 lies in all three masks, so one invalidation reapplies margin, heights and color.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 126, 37 and 8 hold margin, mode and color; any other id returns false. Each branch
      // marks its bit before requesting a rebind, so the pass can find the change.
      if (126 == variableId) {
         this.mValue = (Float)variable;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(126);
         this.requestRebind();
      } else if (37 == variableId) {
         this.mViewModelMode = (Boolean)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(37);
         this.requestRebind();
      } else {
         if (8 != variableId) {
            return false;
         }

         this.mSecondTabsIndex = (Integer)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(8);
         this.requestRebind();
      }

      return true;
   }
}
