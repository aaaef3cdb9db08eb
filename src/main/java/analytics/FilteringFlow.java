/*
 * A Flow that collects its upstream through a FilteringCollector wrapping the downstream collector
 * and the SettingsRepository. mode chooses the collector's third argument: 0 passes 0 and any
 * other value passes 1, so mode 2 behaves like mode 1.
 */
package analytics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteringFlow implements Flow {
    /**
     * Fixed at construction; only the value 0 is treated specially in collect.
     */
    public final int mode;
    public final Flow upstream;
    public final SettingsRepository predicate;

    public FilteringFlow(Flow upstream, SettingsRepository predicate, int mode) {
        super();
        this.mode = mode;
        this.upstream = upstream;
        this.predicate = predicate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call builds a new FilteringCollector, so no collector state is shared
        // between collections.
        switch (mode) {
            case 0:
                Object upstreamResult = this.upstream.collect(new FilteringCollector(collector, this.predicate, 0), continuation);
                // COROUTINE_SUSPENDED must pass through unchanged. Any other upstream result is
                // replaced by Unit.
                if (upstreamResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    upstreamResult = Unit.INSTANCE;
                }
                return upstreamResult;
            default:
                Object upstreamResult0 = this.upstream.collect(new FilteringCollector(collector, this.predicate, 1), continuation);
                if (upstreamResult0 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    upstreamResult0 = Unit.INSTANCE;
                }
                return upstreamResult0;
        }
    }
}
