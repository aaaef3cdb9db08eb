/*
 * Runs when a unit row in the measurement unit dialog is chosen: it publishes the chosen unit as
 * the navigation result under the key unit and then closes the dialog.
 */
package app.measure;

import com.jalrezo.masterapp.enums.UnitEnum;
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment;

import app.formselection.FormSelectionItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import app.util.FragmentNavExtensionsKt;

public final class UnitSelectionCallback implements Function1 {
    public final int kind;
    public final MeasurementUnitDialogFragment fragment;
    public final FormSelectionItem unit;

    public UnitSelectionCallback(MeasurementUnitDialogFragment fragment2, FormSelectionItem unit2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
        this.unit = unit2;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is only cast to Unit and not used; any other type throws
        // ClassCastException.
        Unit unit2 = (Unit) obj;
        switch (i) {
            case 0:
                FormSelectionItem formSelectionItem = this.unit;
                // A selected item that is not a UnitEnum is sent as UnitEnum.none, so the result
                // is never null.
                UnitEnum unitEnum = formSelectionItem instanceof UnitEnum ? (UnitEnum) formSelectionItem : null;
                if (unitEnum == null) {
                    unitEnum = UnitEnum.none;
                }
                FragmentNavExtensionsKt.setNavigationResult(this.fragment, "unit", unitEnum);
                break;
            default:
                // This branch repeats case 0, so every kind gives the same result.
                FormSelectionItem formSelectionItem2 = this.unit;
                UnitEnum unitEnum2 = formSelectionItem2 instanceof UnitEnum ? (UnitEnum) formSelectionItem2 : null;
                if (unitEnum2 == null) {
                    unitEnum2 = UnitEnum.none;
                }
                FragmentNavExtensionsKt.setNavigationResult(this.fragment, "unit", unitEnum2);
                break;
        }
        // With the result set, the dialog is popped off the back stack, returning to the
        // destination that opened it.
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
