/*
 * Decides whether a check passes, using a list of epoch-millisecond timestamps, a skip flag and a
 * FirebaseEnvironment, and returns a boxed Boolean. invoke copies its three inputs into a new
 * instance and runs invokeSuspend straight away. A true skip flag or a non-null f on the
 * environment's auth object passes at once. Otherwise the result is false only when more
 * timestamps than maxFreshCount lie within freshnessWindowMillis of now.
 */
package analytics;

import app.capture.CaptureUtils;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;
import java.util.Date;
import java.util.List;

public final class CloudTimestampCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public List timestamps;
    public boolean skipCheck;
    public FirebaseEnvironment environment;

    public CloudTimestampCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        final List list = (List) p1;
        final boolean skip = (Boolean) p2;
        final FirebaseEnvironment env = (FirebaseEnvironment) p3;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p4;
        final CloudTimestampCheck create = new CloudTimestampCheck(4, continuation);
        create.timestamps = list;
        create.skipCheck = skip;
        create.environment = env;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return create.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        final List<?> list = this.timestamps;
        final boolean skip = this.skipCheck;
        FirebaseEnvironment env = this.environment;
        final boolean allowed = true;
        // Short-circuit order matters here: env is dereferenced only when skip is false, so a null
        // environment is tolerated only with skip set.
        if (skip || env.getFirebaseAuth().f != null) {
            return true;
        }

        // count the timestamps that still lie inside the freshness window
        int count = 0;
        for (final Object next : list) {
            final long longValue = ((Number) next).longValue();
            // The current time is read again for each element. A timestamp in the future gives a
            // negative age and so always counts as fresh.
            final long age = new Date().getTime() - longValue;
            if (age < CaptureUtils.getAppConfig2(JalreZoApp.Companion).freshnessWindowMillis && ++count < 0) {
                kotlin.collections.n_2.J();
                throw null;
            }
        }
        // Example: with a window of 60000, maxFreshCount 2 and ages 1000, 5000 and 90000, the
        // count is 2, which is not greater than 2, so the result stays true.
        if (count > CaptureUtils.getAppConfig2(JalreZoApp.Companion).maxFreshCount) {
            return false;
        }

        return allowed;
    }
}
