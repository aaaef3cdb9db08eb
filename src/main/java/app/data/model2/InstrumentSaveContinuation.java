/*
 * Holds the state of a suspended Instrument.toEntity call: the instrument being converted, a
 * timestamp, id and instrument kept across suspension, and the last resumed result.
 */
package app.data.model2;

import com.jalrezo.masterapp.data.model.remote.Instrument;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstrumentSaveContinuation extends ContinuationImpl {
    public final Instrument instrument;
    public long savedTime;
    public Long savedId;
    public Instrument savedInstrument;
    public Object result;
    public int labelBits;

    public InstrumentSaveContinuation(Instrument instrument, Continuation continuation) {
        super(continuation);
        this.instrument = instrument;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        // Resuming calls toEntity again on the same instrument, passing null and 0L for the
        // ordinary arguments and this object as the continuation.
        return this.instrument.toEntity(null, 0L, null, this);
    }
}
