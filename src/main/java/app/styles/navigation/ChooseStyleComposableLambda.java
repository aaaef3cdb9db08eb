/*
 * Serves as the restart callback Compose calls with a Composer and a change mask to re-run one of
 * seven composables, chosen by kind, using the target, value and enabled arguments captured when
 * the callback was built. Six branches set the lowest bit of the saved flags, pass them through
 * updateChangedFlags and return Unit; kind 5 instead hands the raw flags and the incoming mask to
 * a RecipeDetailFragment helper and returns its result. Each branch casts target and value to its
 * composable's types, so a kind that disagrees with the stored values fails with
 * ClassCastException only when invoke runs.
 */
package app.styles.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.jalrezo.masterapp.styles.ChooseStyleFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseStyleComposableLambda implements Function2 {

    /**
     * Passed unchanged as the Boolean argument of whichever composable the kind selects.
     */
    public final boolean enabled;

    /**
     * Change mask saved at creation; every restart rebuilds the outgoing mask from this value.
     */
    public final int flags;

    public final Object target;
    public final Object value;

    // Selects which composable is re-invoked
    public final int kind;

    /**
     * General constructor; kind is taken as given, and any value outside 0 to 5 ends up in the
     * ItemList branch.
     */
    public ChooseStyleComposableLambda(Object target, boolean enabled, Object value, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Stores the same five fields as the constructor above; only the parameter positions of value
     * and enabled differ.
     */
    public ChooseStyleComposableLambda(Object target, Object value, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes kind 4. value is the status text and target the Function0 passed last to StatusText.
     */
    public ChooseStyleComposableLambda(String value, boolean enabled, kotlin.jvm.functions.Function0 target, int flags) {
        this.kind = 4;
        this.target = target;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes kind 6, which has no case of its own and is handled by the default branch, calling
     * ItemList with the list in target and the Function1 in value.
     */
    public ChooseStyleComposableLambda(boolean enabled, List target, kotlin.jvm.functions.Function1 value, int flags) {
        this.kind = 6;
        this.value = value;
        this.flags = flags;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Unit unitValue = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        // The incoming change mask; only kind 5 reads it.
        int changed = (int) changedArg;
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit, which Compose reads as a forced call, so the
                // restarted composable runs instead of skipping; saved flags 6 become 7 before
                // updateChangedFlags adjusts them.
                int flags0 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ChooseStyleFragment) target).sectionHeader((String) value, enabled, composer, flags0);
                return unitValue;

            case 1:
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.math.ColorConverter.RecordingRow((app.data.model.ABVRecording) target, (androidx.compose.ui.Modifier) value, enabled, composer, flags1);
                return unitValue;

            case 2:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.devices.ui.InstrumentScreensKt.connectionButton((InstrumentConnectionState) target, enabled, (kotlin.jvm.functions.Function1) value, composer, flags2);
                return unitValue;

            case 3:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.components2.MeasurementsViewsKt.MeasurementRow((app.data.model2.InstrumentMeasurement) target, enabled, (androidx.compose.ui.Modifier) value, composer, flags3);
                return unitValue;

            case 4:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.components2.FormComponents.StatusText((String) value, enabled, (kotlin.jvm.functions.Function0) target, composer, flags4);
                return unitValue;

            case 5:
                // The stored flags go out unmodified with the current mask, so no force bit is
                // added here.
                return RecipeDetailFragment.renderBatchListItem((RecipeDetailFragment) target, (app.data.model.Project) value, enabled, flags, composer, changed);

            // Reached by kind 6 and by any other kind not matched above.
            default:
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                app.ui.ScreenUtilsKt.ItemList(enabled, (List) target, (kotlin.jvm.functions.Function1) value, composer, flags5);
                return unitValue;
        }
    }
}
