/*
 * Re-enters CharacteristicUseCase.sendToIngestionEndpoints with two null arguments and this object
 * whenever awaited work completes, and returns whatever that call returns. The Context, endpoint,
 * iterator and counter fields are public and untouched by this class, so values that other code
 * puts there survive from one resume to the next.
 */
package app.data.repository2;

import android.content.Context;

import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecase.CharacteristicUseCase;

public final class IngestionContinuation extends ContinuationImpl {
    public boolean flag;
    public CharacteristicUseCase characteristicUseCase;
    public Iterable iterable;
    public Context context;
    public List items;
    public Iterator iterator;
    public List list;
    public IngestionEndpoint endpoint;
    public Object value;
    public Object result;
    public final CharacteristicUseCase useCase;
    public int state;
    public int count;
    public Continuation continuation;
    public Object element;
    public Object first;
    public int index;

    /**
     * completion is the continuation resumed once this one finishes, and super takes its coroutine
     * context from it.
     */
    public IngestionContinuation(CharacteristicUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.useCase.sendToIngestionEndpoints(null, null, this);
    }
}
