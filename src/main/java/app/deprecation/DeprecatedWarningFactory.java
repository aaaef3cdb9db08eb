/*
 * Singleton no-argument function that passes a UnitLabel, built from the shared marker and a view
 * model with the text "Deprecated in Java", to A_2.l and returns the outcome.
 */
package app.deprecation;

import app.coroutine.intrinsics.Marker;
import app.functions.Function0;
import app.label.LabelViewModel;
import app.precondition.Rule;
import app.ui.UnitLabel;

import kotlin.collections.A_2;

public final class DeprecatedWarningFactory implements Function0 {

    /**
     * Shared instance; invoke keeps no state between calls.
     */
    public static final DeprecatedWarningFactory INSTANCE = new DeprecatedWarningFactory();

    @Override
    public final Object invoke() {
        Rule[] statements = DeleteAllRecipesStatement.rules;
        Marker marker = BaseBindingFragment.marker;
        return A_2.l(new UnitLabel(marker, new LabelViewModel("Deprecated in Java")));
    }
}
