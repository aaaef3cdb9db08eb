package listeners;

import android.view.View;

/** A binding's click listener: hands each click to the binding with this listener's source id. */
public final class TriggerWarningClickListener implements View.OnClickListener {
    private final TriggerWarningCallback callback;
    private final int sourceId;

    public TriggerWarningClickListener(TriggerWarningCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId);
    }
}
