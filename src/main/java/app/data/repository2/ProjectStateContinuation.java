/*
 * Resumes CharacteristicUseCase.updateProjectState after a suspension: invokeSuspend keeps the
 * outcome in result, sets the sign bit of state and calls updateProjectState(null, null, this),
 * returning its value.
 */
package app.data.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import usecase.CharacteristicUseCase;

public final class ProjectStateContinuation extends ContinuationImpl {
    public Object result;
    public final CharacteristicUseCase useCase;
    public int state;

    public ProjectStateContinuation(CharacteristicUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.useCase.updateProjectState(null, null, this);
    }
}
