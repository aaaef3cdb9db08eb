/*
 * Wraps a no-argument callback together with a case number, so one class can stand in for many
 * different call sites, and invoke switches on that number to decide how the callback runs. Most
 * cases just call the callback and return Unit.INSTANCE. Some cases first check the callback for
 * null, and case 7 also posts an event after the call. Cases 19 and 22 hand the callback to
 * another function and return that function's result instead of unit.
 */
package app.onboarding;

import app.crashreport.UiHelper;

import app.functions.Function0;

import app.ui.Unit;

import com.jalrezo.masterapp.account.RegisteredDevicesKt;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt2;

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

public final class CallbackInvoker implements Function0 {
    /**
     * Picks the switch branch in invoke and is fixed at construction; any value outside 0 to 28,
     * negatives included, falls into the default branch.
     */
    public final int index;
    /**
     * May be null only for the branches that test it (6, 10, 12 to 17 and default); every other
     * branch calls it directly and throws NullPointerException when it is null.
     */
    public final Function0 callback;

    /**
     * The callback comes first and the index second, the reverse of the field order.
     */
    public CallbackInvoker(Function0 function0, int i) {
        this.index = i;
        this.callback = function0;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Function0 function0 = this.callback;
        Unit unit = Unit.INSTANCE;
        // Each branch runs the callback synchronously on the calling thread, so any exception it
        // throws leaves invoke before unit is returned.
        switch (i) {
            case 0:
                function0.invoke();
                return unit;
            case 1:
                function0.invoke();
                return unit;
            case 2:
                function0.invoke();
                return unit;
            case 3:
                function0.invoke();
                return unit;
            case 4:
                function0.invoke();
                return unit;
            case 5:
                function0.invoke();
                return unit;
            case 6:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 7:
                function0.invoke();
                // Runs only after the callback returns normally, so a throwing callback means no
                // event is posted.
                UiHelper.postEvent();
                return unit;
            case 8:
                function0.invoke();
                return unit;
            case 9:
                function0.invoke();
                return unit;
            case 10:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 11:
                function0.invoke();
                return unit;
            case 12:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 13:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 14:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 15:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 16:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 17:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 18:
                function0.invoke();
                return unit;
            case 19:
                // Returns whatever invokeContinueClick returns rather than unit, so callers of
                // this branch must not assume a Unit result.
                return RegisteredDevicesKt.invokeContinueClick(function0);
            case 20:
                function0.invoke();
                return unit;
            case 21:
                function0.invoke();
                return unit;
            case 22:
                // Also passes the callback on unchanged and returns recordingsAction's result.
                return RecordingsScreenKt2.recordingsAction(function0);
            case 23:
                function0.invoke();
                return unit;
            case 24:
                function0.invoke();
                return unit;
            case 25:
                function0.invoke();
                return unit;
            case 26:
                function0.invoke();
                return unit;
            case 27:
                function0.invoke();
                return unit;
            case 28:
                function0.invoke();
                return unit;
            // A null callback is skipped here rather than failing.
            default:
                int i2 = ManageDevicesComposeFragment.stable;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
