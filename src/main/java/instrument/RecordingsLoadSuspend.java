package instrument;

import Mb.E_2;
import Mb.G_2;

import androidx.lifecycle.x0_2;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;
import com.jalrezo.masterapp.projects.recordings.ProjectDeviceRefresh;
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel;

import app.ui.C_2;
import app.ui.p_2;

import ma.i_2;

import ua.n_2;

/**
 * Suspend lambda that points the view model at the navigation argument's project and starts a
 * refresh.
 */
public final class RecordingsLoadSuspend extends i_2 implements n_2 {
    public final InstrumentMeasurementsFragment openCurrentFile;

    public RecordingsLoadSuspend(InstrumentMeasurementsFragment instrumentMeasurementsFragment, ka.c_2 continuation2) {
        super(2, continuation2);
        this.openCurrentFile = instrumentMeasurementsFragment;
    }

    public final ka.c_2 create(Object obj, ka.c_2 continuation2) {
        return new RecordingsLoadSuspend(this.openCurrentFile, continuation2);
    }

    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance, so runs do not share state.
        return ((RecordingsLoadSuspend) create((E_2) p1, (ka.c_2) p2)).invokeSuspend(C_2.a);
    }

    public final Object invokeSuspend(Object result) {
        la.a_2 coroutines_suspended = la.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any state is touched.
        p_2.throwOnFailure(result);
        InstrumentMeasurementsFragment instrumentMeasurementsFragment = this.openCurrentFile;
        ProjectRecordingViewModel functionInvoker = instrumentMeasurementsFragment.getViewModel();
        functionInvoker.projectId = ((UiState) instrumentMeasurementsFragment.navArgsLazy.getValue()).projectId;
        // Both are cleared before the refresh is launched, so it starts without the previous
        // recording values.
        functionInvoker.lastRecordingTime = null;
        functionInvoker.lastRecordingSize = null;
        // Launched without waiting. This returns before the refresh finishes.
        G_2.y(x0_2.j(functionInvoker), null, null, new ProjectDeviceRefresh(functionInvoker, null), 3);
        return C_2.a;
    }
}
