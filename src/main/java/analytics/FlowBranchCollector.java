package analytics;

/**
 * Flow that wraps upstream in a PreferenceKeyFetcher built from key and a variant.
 */
public final class FlowBranchCollector implements Pb.i_2 {
    public final int variant;
    public final Pb.i_2 upstream;
    public final String key;

    public FlowBranchCollector(Pb.i_2 flow, String key, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.key = key;
    }

    @Override
    public final Object b(Pb.j_2 flowCollector, ka.c_2 continuation) {
        // Variants 0 and 1 pass through as they are. Any other value, including negatives, becomes
        // variant 2.
        switch (this.variant) {
            case 0: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 0);
                Object collect = this.upstream.b(preferenceKeyFetcher, continuation);
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too. Any other
                // outcome becomes app.ui.C_2.a.
                return collect == la.a_2.COROUTINE_SUSPENDED ? collect : app.ui.C_2.a;
            }
            case 1: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 1);
                Object collect = this.upstream.b(preferenceKeyFetcher, continuation);
                return collect == la.a_2.COROUTINE_SUSPENDED ? collect : app.ui.C_2.a;
            }
            default: {
                PreferenceKeyFetcher preferenceKeyFetcher = new PreferenceKeyFetcher(flowCollector, this.key, 2);
                Object collect = this.upstream.b(preferenceKeyFetcher, continuation);
                return collect == la.a_2.COROUTINE_SUSPENDED ? collect : app.ui.C_2.a;
            }
        }
    }
}
