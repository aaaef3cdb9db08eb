/*
 * Coroutine body that keeps the activity toolbar title in line with the loaded project name. It
 * reads the current project state and compares the loaded name with the name from the navigation
 * arguments. When the names differ and the fragment has a MainActivity, it sets the toolbar title
 * to the loaded name. Every path returns Unit without waiting on anything.
 */
package app.batch;

import androidx.compose.runtime.MutableState;

import app.continuation.Continuation;
import app.coroutine.CoroutineImpl;
import app.data.model.Project;
import app.data.model.ProjectWithData;
import app.functions.SuspendFunction;
import app.intrinsics.CoroutineSingletons;
import app.launch.CoroutineScope;
import app.ui.ResultKt;
import app.ui.Unit;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class BatchDetailSyncCoroutine extends CoroutineImpl implements SuspendFunction {
    /**
     * Read once per run; the coroutine sees whatever value the state holds at that moment.
     */
    public final MutableState uiStateRef;
    public final BatchDetailFragment this$0;

    public BatchDetailSyncCoroutine(MutableState uiStateRef, BatchDetailFragment batchDetailFragment, Continuation continuation) {
        // Passes 2 as the arity, matching the two arguments invoke takes.
        super(2, continuation);
        this.uiStateRef = uiStateRef;
        this.this$0 = batchDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance with the same captured state and fragment plus the
        // given continuation.
        return new BatchDetailSyncCoroutine(this.uiStateRef, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance's body at once with Unit and returns Unit; the result of
        // invokeSuspend is dropped, and it is always Unit.
        BatchDetailSyncCoroutine coroutine = (BatchDetailSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the state is read.
        ResultKt.throwOnFailure(obj);
        ProjectWithData data = (ProjectWithData) this.uiStateRef.getValue();
        // A null value, as before details load, leaves the title unchanged.
        if (data != null) {
            int i = BatchDetailFragment.$stable;
            BatchDetailFragment fragment = this.this$0;
            String projectName = fragment.navArgs().projectName;
            Project project = data.project;
            // Only update the toolbar when the name differs from the one passed in.
            if (!projectName.equals(project.projectName)) {
                MainActivity mainActivity = fragment.mainActivity();
                // Without a MainActivity the new name is not shown anywhere.
                if (mainActivity != null) {
                    mainActivity.setToolbarTitle(project.projectName);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
