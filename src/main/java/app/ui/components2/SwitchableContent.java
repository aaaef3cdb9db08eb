/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The first constructor sets mode 0 and replays LiveDataUtils.ValueRow; the second sets
 * mode 1 and replays DisplayUnitItems. content, state and callback are held as Object and cast
 * back in invoke. The casts match because each constructor fixes both the mode and the types it
 * stores.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.livedata.LiveDataUtils;
import app.units.SetupUnit;
import app.units.ui.DisplayUnitsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SwitchableContent implements Function2 {
    public final Object content;
    public final Object state;
    public final Object callback;
    public final Modifier modifier;
    public final int changed;
    public final int changedOther;
    public final int mode;


    public SwitchableContent( String str, ValueUnit valueUnit, UnitCallback unitCallback, Modifier modifier, int changed, int changedOther) {
        this.mode=0;
        this.content = str;
        this.state = valueUnit;
        this.callback = unitCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    public SwitchableContent(Modifier modifier, int changed, List list, SetupUnit setupUnit, kotlin.jvm.functions.Function1 callback2, int changedOther) {
        this.mode=1;

        this.modifier = modifier;
        this.changed = changed;
        this.content = list;
        this.state = setupUnit;
        this.callback = callback2;
        this.changedOther = changedOther;
    }


    public final Object invoke(Object obj, Object changedArg) {

        // Mode 1 is handled by the default branch.
        switch (this.mode) {
            case 0:
            {
                changedArg.getClass();
                // In mode 0, changed is the word refreshed with the forced bit and changedOther is
                // passed through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LiveDataUtils.ValueRow((String) content, (ValueUnit) state, (UnitCallback) callback, modifier, (Composer) obj, updateChangedFlags, changedOther);
                return Unit.INSTANCE;
            }
            default: {
                changedArg.getClass();
                // Here the roles swap: changedOther is refreshed, while changed is passed to
                // DisplayUnitItems as an ordinary int argument after the modifier.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedOther | 1);
                DisplayUnitsScreenKt.DisplayUnitItems(modifier, changed, (List) content, (SetupUnit) state, (kotlin.jvm.functions.Function1) callback, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;

         }
        }
    }
}
