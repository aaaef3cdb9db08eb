/*
 * Calls one of three composables again with its captured arguments, chosen by id: 0 renders an
 * options field, 1 a fermentation formula selector, and any other id a device connection row on
 * the captured fragment. invoke only casts its second argument and never uses its value; it takes
 * the captured changed and defaults masks instead, so the same call can be repeated unchanged.
 */
package app.tool.ui;

import O0.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.b0_2;

import app.fermentation.FermentationFormulaSelector;

import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import kotlin.Unit;

import java.util.List;

import m0.V_2;

public final class FermentationComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at 1 by the typed constructor; the general constructor takes any id, and every value
     * other than 0 or 1 runs the connection-row body.
     */
    public final int id;
    /**
     * Shared argument slots whose types depend on id; for the connection row, receiver is the
     * fragment, and value, items, onChange and option carry the name, connection state, Boolean
     * and callback.
     */
    public final Object receiver;
    public final Object value;
    public final Object items;
    public final Object option;
    public final Object onChange;
    public final ha.f_2 onAction;
    /**
     * The caller's changed mask; defaults is its default-argument mask, forwarded as is.
     */
    public final int changed;
    public final int defaults;

    /**
     * Typed constructor for the formula selector; it takes option before onChange, while the
     * general constructor takes onChange before option.
     */
    public FermentationComposable(androidx.compose.ui.Modifier receiver, V_2 value, List items, FermentationEnum option, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onAction, int changed, int defaults) {
        this.id = 1;
        this.receiver = receiver;
        this.value = value;
        this.items = items;
        this.option = option;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object option = this.option;
        Object onChange = this.onChange;
        Object items = this.items;
        Object value = this.value;
        Object receiver = this.receiver;
        ha.f_2 onAction = this.onAction;
        int changed = this.changed;
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 0 is forced on before updateChangedFlags, so a changed value of 4 is
                    // passed in as 5.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    kotlin.jvm.functions.Function1 actionCallback = (kotlin.jvm.functions.Function1) onAction;
                    int defaults = this.defaults;
                    // Here value is cast to b0_2 and items to A_2, so the general constructor must
                    // be given those types for id 0.
                    FormComponents.OptionsField((OptionsFieldState) receiver, (b0_2) value, (A_2) items, (kotlin.jvm.functions.Function1) onChange,
                            (kotlin.jvm.functions.Function1) option, actionCallback, composer, updateChangedFlags, defaults);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) onAction;
                    int defaults = this.defaults;
                    FermentationFormulaSelector.FormulaSelector((androidx.compose.ui.Modifier) receiver, (V_2) value, (List) items,
                            (FermentationEnum) option, (kotlin.jvm.functions.Function1) onChange, actionCallback, composer,
                            updateChangedFlags, defaults);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int stable = ManageDevicesComposeFragment.$stable;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) onAction;
                    int defaults = this.defaults;
                    ((ManageDevicesComposeFragment) receiver)
                            .DeviceConnectionRow((String) value, (InstrumentConnectionState) items, (Boolean) onChange,
                            (kotlin.jvm.functions.Function0) option, actionCallback, composer, updateChangedFlags, defaults);
                    return unit;
                }
        }
    }

    /**
     * General constructor: the id is the last argument and must match the types that case's casts
     * expect.
     */
    public FermentationComposable(Object receiver, Object value, Object items, Object onChange, ha.f_2 option, ha.f_2 onAction, int changed, int defaults, int id) {
        this.id = id;
        this.receiver = receiver;
        this.value = value;
        this.items = items;
        this.onChange = onChange;
        this.option = option;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
