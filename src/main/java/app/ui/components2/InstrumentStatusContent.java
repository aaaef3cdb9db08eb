/*
 * Holds the arguments of one InstrumentImageWithStatus call so Compose can replay it. invoke
 * receives the Composer and a changed value, checks only that the latter is non-null, and redraws
 * the status image with the captured index, enabled flag, connection state and tilt color.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.enums.TiltColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InstrumentStatusContent implements Function2 {
    public final InstrumentConnectionState connectionState;
    public final boolean enabled;
    public final TiltColor tiltColor;
    public final int index;
    public final int changedFlags;


    public InstrumentStatusContent(int index, boolean enabled, InstrumentConnectionState instrumentConnectionState, TiltColor tiltColor, int changedFlags) {
        StatusLayoutMode inline = StatusLayoutMode.inline;
        this.index = index;
        this.enabled = enabled;
        this.connectionState = instrumentConnectionState;
        this.tiltColor = tiltColor;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object changed) {
        changed.getClass();
        // OR-ing in the lowest bit before updateChangedFlags marks the replayed call as forced, so
        // it is not skipped as unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StatusLayoutMode inline = StatusLayoutMode.inline;
        InstrumentStatusKt.InstrumentImageWithStatus(this.index, this.enabled, this.connectionState, this.tiltColor, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
