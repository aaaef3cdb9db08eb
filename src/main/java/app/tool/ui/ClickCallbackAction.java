package app.tool.ui;

import androidx.compose.runtime.b0_2;

import app.brewing.AggregateType;
import app.brewing.TabItem;

import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenKt;

import app.ui.C_2;

/**
 * Click handler picked by id. The callback and the state serve every branch.
 */
public final class ClickCallbackAction implements ua.a_2 {
    public final int id;
    public final ua.k_2 callback;
    public final b0_2 state;

    public ClickCallbackAction(ua.k_2 callback, b0_2 state, int i) {
        this.id = i;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    // The state is read at click time, so the callback gets the latest value
                    // rather than the value at construction. Ids 0 and 1 behave the same.
                    Object newEndDate = this.state.getValue();
                    this.callback.invoke(newEndDate);
                    return C_2.a;
                }
            case 1:
                {
                    Object newEndTime = this.state.getValue();
                    this.callback.invoke(newEndTime);
                    return C_2.a;
                }
            default:
                {
                    // Resets the aggregation and the device filter
                    AggregateType.Companion.getClass();
                    AggregateType defaultType = AggregateType.DEFAULT;
                    // The aggregation callback runs before the tab state is switched to all
                    // devices.
                    this.callback.invoke(defaultType);
                    TabItem allDevices = TabItem.allDevices;
                    RecordingsScreenKt.RecordingsScreen$lambda$6(this.state, allDevices);
                    return C_2.a;
                }
        }
    }
}
