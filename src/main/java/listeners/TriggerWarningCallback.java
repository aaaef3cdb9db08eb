package listeners;

/** What a binding implements to receive the clicks of its TriggerWarningClickListeners. */
public interface TriggerWarningCallback {
    void _internalCallbackOnClick(int sourceId);
}
