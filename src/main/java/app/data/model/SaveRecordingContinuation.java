/*
 * Carries the suspended state of owner.resolveSerialNumber; invokeSuspend saves the resumed value
 * in result, sets the top bit of label and calls resolveSerialNumber on owner again with this
 * object as the continuation.
 */
package app.data.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveRecordingContinuation extends ContinuationImpl {
    public Device2 device;
    public String text;
    public final Device2 owner;
    public int label;
    public Object result;

    public SaveRecordingContinuation(Device2 device2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = device2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSerialNumber(null, this);
    }
}
