/*
 * Holds the suspended state of the host's refreshData call between resumptions: the owner, the
 * instrument being handled, the resumed result and the resume label.
 */
package app.devices.ui;

import app.data.model.InstrumentEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuationState extends ContinuationImpl {
    public EncryptionKeyContinuation owner;
    public InstrumentEntity instrument;
    public Object resultValue;
    public int label;
    public final EncryptionKeyContinuation host;

    public LoadContinuationState(EncryptionKeyContinuation host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        // The sign bit marks this call as a resumption using this state object, while the lower
        // bits keep the label that says where refreshData continues.
        this.label |= Integer.MIN_VALUE;
        return this.host.refreshData(this);
    }
}
