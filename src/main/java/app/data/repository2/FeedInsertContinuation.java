/*
 * Resumes CharacteristicUseCase.saveFeed after a suspension by storing the outcome, flagging state
 * and calling saveFeed with a null feed argument and this object.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.local.Feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecase.CharacteristicUseCase;

public final class FeedInsertContinuation extends ContinuationImpl {
    public Feed feed;
    public Object result;
    public final CharacteristicUseCase useCase;
    public int state;

    public FeedInsertContinuation(CharacteristicUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits of state, so 1 becomes Integer.MIN_VALUE +
        // 1.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.saveFeed(null, this);
    }
}
