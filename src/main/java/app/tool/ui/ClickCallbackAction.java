/*
 * Runs one of three click actions on the captured callback and state, chosen by id: ids 0 and 1
 * pass the state's current value to the callback, and any other id sends the default AggregateType
 * and sets the state to the all-devices tab.
 */
package app.tool.ui;

import androidx.compose.runtime.b0_2;

import app.brewing.AggregateType;
import app.brewing.TabItem;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt;

import kotlin.Unit;

public final class ClickCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final kotlin.jvm.functions.Function1 callback;
    public final b0_2 state;

    public ClickCallbackAction(kotlin.jvm.functions.Function1 callback, b0_2 state, int i) {
        this.id = i;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    // The value is read when the click happens, not when the action is built, so
                    // it reflects the latest state.
                    Object newEndDate = this.state.getValue();
                    this.callback.invoke(newEndDate);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object newEndTime = this.state.getValue();
                    this.callback.invoke(newEndTime);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Resets the aggregation and the device filter
                    AggregateType.Companion.getClass();
                    AggregateType defaultType = AggregateType.DEFAULT;
                    this.callback.invoke(defaultType);
                    // The callback receives the default type before the state is set to
                    // allDevices.
                    TabItem allDevices = TabItem.allDevices;
                    RecordingsScreenKt.RecordingsScreen$lambda$6(this.state, allDevices);
                    return Unit.INSTANCE;
                }
        }
    }
}
