/*
 * A selectable list entry titled with the more_units string and identified as "moreUnit" that
 * reports itself as navigation; apart from the selected flag, every answer it gives is fixed.
 */
package app.settings.unitdialog;

import app.formselection.FormSelectionItem;

import com.jalrezo.masterapp.AppResources;

public final class MoreUnitNavigationItem implements FormSelectionItem {
   /**
    * The only mutable state; it starts false and changes only through setSelected.
    */
   public boolean selected;

   @Override public final int getLayoutFormTitleResId() {
      return AppResources.string.more_units;
   }

   @Override public final boolean sunsetPetCoffee() {
      return false;
   }

   @Override public final String getDescription() {
      // Has no description text, so callers receive null.
      return null;
   }

   @Override public final boolean getSelected() {
      return selected;
   }

   @Override public final void setSelected(boolean z) {
      this.selected = z;
   }

   @Override public final boolean showMoreOption() {
      return false;
   }

   @Override public final boolean showProBadge() {
      return false;
   }

   @Override public final String getId() {
      return "moreUnit";
   }

   @Override public final boolean asNavigation() {
      return true;
   }
}
