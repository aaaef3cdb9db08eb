package analytics;

/**
 * Resume frame for PreferenceKeyFetcher. result holds the resumed value and label holds the state.
 */
public final class PrefsClearContinuation extends ma.c_2 {
    public Object result;
    public int label;

    public final PreferenceKeyFetcher owner;

    public PrefsClearContinuation(PreferenceKeyFetcher preferenceKeyFetcher, ka.c_2 continuation) {
        super(continuation);
        this.owner = preferenceKeyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set. The state in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
