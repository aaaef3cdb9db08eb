/*
 * Composable lambda shared across unrelated screens: it captures two objects and a flag value, and
 * lambdaId decides how they are cast and which composable receives them. Only branch 0 uses the
 * incoming integer and passes the captured flags unchanged. Every other branch ignores that
 * integer and passes the captured flags, with the low bit set, through updateChangedFlags.
 */
package com.jalrezo.masterapp.recipes.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import app.ui.Unit;

import app.converter.ConverterViewModel;
import app.converter.ZalraNexScreenKt;

import app.feeddetail.FeedDetailKt;

import functions.Callback2;
import functions.Function0;
import functions.SuspendFunction;

import java.util.List;

import modifiers.Modifier;

import app.units.ui.DisplayUnitsScreenKt;

public final class RecipeDetailSectionLambda implements SuspendFunction {
    public final int lambdaId;
    public final Object $target;
    /**
     * Holds a String, a Function0, a Callback2 or a Modifier depending on lambdaId, so each
     * branch's cast must match what was supplied at construction.
     */
    public final Object $ingredient;
    public final int $$changed;

    public RecipeDetailSectionLambda(Object obj, Object obj2, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$target = obj;
        this.$ingredient = obj2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object ingredient = this.$ingredient;
        Object target = this.$target;
        int changed = this.$$changed;
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) obj;
        // Unboxed only in branch 0, so a null integer fails there alone.
        Integer integer = (Integer) obj2;
        switch (lambdaId) {
            case 0:
                {
                    int intValue = integer;
                    String str = (String) ingredient;
                    return RecipeDetailFragment.TextHeading$lambda$46((RecipeDetailFragment) target, str, changed, composer, intValue);
                }
            case 1:
                {
                    // For a captured changed value of 4, this passes updateChangedFlags(5).
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ZalraNexScreenKt.ZalraNexScreen((ConverterViewModel) target, (Function0) ingredient, composer, changedFlags);
                    return unit;
                }
            case 2:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FeedDetailKt.FeedDetailBody((Feed) target, (Callback2) ingredient, composer, changedFlags);
                    return unit;
                }
            case 3:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ((ManageDevicesComposeFragment) target).moreActionsRow((Modifier) ingredient, composer, changedFlags);
                    return unit;
                }
            // Every lambdaId of 4 or more, or below 0, reaches DisplayUnitsList, which needs a
            // List target and a Callback2.
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DisplayUnitsScreenKt.DisplayUnitsList((List) target, (Callback2) ingredient, composer, changedFlags);
                    return unit;
                }
        }
    }
}
