/*
 * Keeps ProjectRepositoryImpl.syncInstrumentAssociations resumable: each resume stores the awaited
 * outcome, marks state and calls the method again with null, null and this. The public fields hold
 * a project id, a project with its data, an API model, a recording entity, a collection and loop
 * counters, and no code in this class writes any of them.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import entity.AbvRecordEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.model.ProjectWithData;

public final class InstrumentAssociationContinuation extends ContinuationImpl {
    public Continuation continuation;
    public Collection collection;
    public Object element;
    public Iterable iterable;
    public Object otherElement;
    public AbvRecordEntity abvRecordEntity;
    public InstrumentAssociationApiModel apiModel;
    public ProjectRepositoryImpl projectRepository;
    public ProjectWithData projectWithData;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;
    public List list;
    public UUID projectId;
    public int count;
    public int index;
    public Object first;
    public Object second;
    public Object value;

    public InstrumentAssociationContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After this OR, state is negative but its step bits are unchanged, so step 4 reads as
        // Integer.MIN_VALUE + 4.
        this.state |= Integer.MIN_VALUE;
        return this.repository.syncInstrumentAssociations(null, null, this);
    }
}
