/*
 * Wraps one TemperatureUnit as a selectable row in a form selection list, titled by the unit's
 * string resource, with no description, badge, more option or navigation.
 */
package app.measure;

import com.jalrezo.masterapp.enums.TemperatureUnit;

import app.formselection.FormSelectionItem;

public final class TemperatureUnitOption implements FormSelectionItem {
    public final TemperatureUnit unitType;
    /**
     * Starts false and changes only through setSelected.
     */
    public boolean selected;

    public TemperatureUnitOption(TemperatureUnit unitType2) {
        this.unitType = unitType2;
    }

    @Override
    public boolean getSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(boolean z) {
        this.selected = z;
    }

    @Override
    public String getId() {
        // Every instance returns this same id, so options for different units cannot be told apart
        // by id.
        return "secondaryUnitTemperature";
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int getLayoutFormTitleResId() {
        // The row title is the string resource the unit supplies.
        return this.unitType.getTemperatureUnitResId();
    }

    @Override
    public boolean showProBadge() {
        return false;
    }

    @Override
    public boolean showMoreOption() {
        return false;
    }

    @Override
    public boolean asNavigation() {
        return false;
    }

    @Override
    public boolean sunsetPetCoffee() {
        return false;
    }
}
