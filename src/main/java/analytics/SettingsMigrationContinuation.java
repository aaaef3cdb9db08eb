/*
 * Resumes a suspended call on PreferenceMapper. invokeSuspend saves the delivered outcome in
 * result, sets the sign bit of label, and re-enters owner.c with this continuation.
 */
package analytics;

public final class SettingsMigrationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final PreferenceMapper owner;

    public SettingsMigrationContinuation(PreferenceMapper preferenceMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
