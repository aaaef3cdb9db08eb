/*
 * Drives CharacteristicUseCase.syncFeeds across suspensions: invokeSuspend records each awaited
 * outcome in result, sets the sign bit of state and calls syncFeeds(this) again. The iteration,
 * counter and list fields are public and never written here, so values that other code stores in
 * them last between resumes.
 */
package app.data.repository2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecase.CharacteristicUseCase;

public final class FeedContinuation extends ContinuationImpl {
    public CharacteristicUseCase characteristicUseCase;
    public Iterable iterable;
    public List feeds;
    public Iterable otherIterable;
    public List otherFeeds;
    public Object result;
    public final CharacteristicUseCase useCase;
    public int state;
    public Collection collection;
    public Iterator iterator;
    public int count;
    public Continuation continuation;
    public int index;
    public List list;
    public Object first;
    public Object second;

    /**
     * The completion passed to super is resumed once this continuation finishes, and it supplies
     * this continuation's context.
     */
    public FeedContinuation(CharacteristicUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.useCase.syncFeeds(this);
    }
}
