package analytics;

import Pb.i_2;
import Pb.j_2;
import app.ui.C_2;
import ka.c_2;
import la.a_2;

/**
 * Each collection wraps the given collector in a new FilteringCollector with the same predicate.
 * Mode 0 passes 0 to it, and any other mode, for example 5, passes 1.
 */
public final class FilteringFlow implements i_2 {
    public final int mode;
    public final i_2 upstream;
    public final DataStoreRepository predicate;

    public FilteringFlow(i_2 upstream, DataStoreRepository predicate, int mode) {
        super();
        this.mode = mode;
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    public final Object b(j_2 collector, c_2 continuation) {
        switch (mode) {
            case 0:
                Object upstreamResult = this.upstream.b(new FilteringCollector(collector, this.predicate, 0), continuation);
                // COROUTINE_SUSPENDED must pass through unchanged. Any other upstream result is
                // replaced by C_2.a.
                if (upstreamResult != a_2.COROUTINE_SUSPENDED) {
                    upstreamResult = C_2.a;
                }
                return upstreamResult;
            default:
                Object upstreamResult0 = this.upstream.b(new FilteringCollector(collector, this.predicate, 1), continuation);
                if (upstreamResult0 != a_2.COROUTINE_SUSPENDED) {
                    upstreamResult0 = C_2.a;
                }
                return upstreamResult0;
        }
    }
}
