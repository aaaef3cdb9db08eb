/*
 * Holds the suspended state of EncryptionKeyContinuation.syncInstruments between resumptions. It
 * keeps collections, iterators, the current element, a UUID and several int counters, plus the
 * resumed result and the label.
 */
package app.devices.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationState extends ContinuationImpl {
    public Collection collection;
    public Iterable iterable;
    public Iterator iterator;
    public EncryptionKeyContinuation owner;
    public String string;
    public Continuation continuation;
    public List list;
    public Iterable elements;
    public Iterable values;
    public Object current;
    public Object value;
    public UUID uuid;
    public int index;
    public int count;
    public int size;
    public int offset;
    public int position;
    public Object resultValue;
    public int label;
    /**
     * The object whose sync call this state belongs to. Each resumption routes back through it.
     */
    public final EncryptionKeyContinuation host;

    public SuspendContinuationState(EncryptionKeyContinuation host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultValue = $result;
        // The sign bit marks a resumption with this object, and the lower bits keep the label for
        // where syncInstruments picks up.
        this.label |= Integer.MIN_VALUE;
        // On resumption, null is passed for the middle argument, and progress is taken from this
        // object's fields.
        return EncryptionKeyContinuation.syncInstruments(this.host, null, this);
    }
}
