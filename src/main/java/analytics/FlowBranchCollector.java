/*
 * A Flow that forwards an upstream flow to each collector through a PreferenceKeyFetcher built
 * from that collector, the key and a mode number. collect wraps the downstream collector, collects
 * upstream through the wrapper, and passes suspension back up. Nothing happens until collect is
 * called, and each call builds a new wrapper.
 */
package analytics;

public final class FlowBranchCollector implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects the mode handed to PreferenceKeyFetcher: 0 and 1 pass through unchanged, and any
     * other value, negative ones included, becomes 2.
     */
    public final int variant;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final String key;

    public FlowBranchCollector(kotlinx.coroutines.flow.Flow flow, String key, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.key = key;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 0);
                Object collect = this.upstream.collect(preferenceKeyFetcher, continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too. Any other
                // outcome becomes Unit.
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            }
            case 1: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 1);
                Object collect = this.upstream.collect(preferenceKeyFetcher, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            }
            // Example: a variant of 7 or of -1 reaches this branch and is handed on as 2.
            default: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 2);
                Object collect = this.upstream.collect(preferenceKeyFetcher, continuation);
                return collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
            }
        }
    }
}
