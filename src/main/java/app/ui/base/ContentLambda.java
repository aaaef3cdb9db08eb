/*
 * Acts as a restart callback that redraws a segmented control. It keeps every argument
 * DrawSegmentedControl needs and, when invoked with a Composer, calls it again with those values.
 * The Integer passed as the second argument is not used. The flags it sends on are changedFlags
 * with bit 0 set, run through updateChangedFlags.
 */
package app.ui.base;

import app.context.ElementModifier;
import kotlin.Unit;
import app.units.SetupUnit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import callbacks.Callback1;
import callbacks.Callback2;

public final class ContentLambda implements Callback2 {

    public final ElementModifier state;
    public final float scale;
    public final List items;
    public final SetupUnit onSelect;
    public final Callback1 onAction;
    public final int changedFlags;

    /**
     * The last argument is the caller's change-flag word, stored as given and only adjusted when
     * invoke runs.
     */
    public ContentLambda(
             ElementModifier modifier,
            float screenScale,
             List list,
             SetupUnit _setup_unit,
             Callback1 actionCallback,
            int _i) {
        this.state = modifier;
        this.scale = screenScale;
        this.items = list;
        this.onSelect = _setup_unit;
        this.onAction = actionCallback;
        this.changedFlags = _i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SetupUnit setupUnit = this.onSelect;
        Callback1 onAction = this.onAction;
        SegmentedControlUtil.DrawSegmentedControl(state, scale, this.items, setupUnit, onAction, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
