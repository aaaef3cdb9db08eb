/*
 * Carries ProjectRepositoryImpl.toApiProject across suspensions: invokeSuspend records the
 * outcome, sets the sign bit of state and calls toApiProject(null, this). It also declares public
 * fields for text, ids, timestamps, a factor, enum values and a SyncState. This class assigns none
 * of them, so whatever other code stores there outlives each resume.
 */
package app.data.repository2;

import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStateContinuation extends ContinuationImpl {
    public String description;
    public Double factor;
    public FermentationEnum fermentationMethod;
    public MeasureType measureType;
    public Long updatedAt;
    public Long deletedAt;
    public String name;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public UUID ownerId;
    public int state;
    public UUID sourceId;
    public UUID targetId;
    public String title;
    public String subtitle;
    public SyncState syncState;
    public UUID projectId;
    public long timestamp;
    public Long createdAt;
    public ProjectState projectState;

    public SyncStateContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step bits are kept, so state 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repository.toApiProject(null, this);
    }
}
