/*
 * Click handler for the batch detail screen that dispatches on $r8$classId. Value 0 reloads data.
 * Value 1 navigates with the loaded project's id. Values 2 and 3 navigate to instrument
 * association and recordings using the project id from the navigation arguments. Any other value
 * forwards to onSectionClicked. Every branch returns Unit.
 */
package app.batch;

import app.data.model.ProjectWithData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.UUID;

public final class BatchDetailActionLambda implements Function0 {
    /**
     * Chosen at construction and fixed; it alone decides which branch invoke runs.
     */
    public final int $r8$classId;
    public final BatchDetailFragment fragment;

    public BatchDetailActionLambda(BatchDetailFragment fragment, int i) {
        this.$r8$classId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BatchDetailFragment fragment = this.fragment;
        switch (this.$r8$classId) {
            case 0: {
                int i = BatchDetailFragment.$stable;
                fragment.reloadData();
                return unit;
            }
            case 1: {
                int i = BatchDetailFragment.$stable;
                // Case 1 depends on loaded details: a null details value or a null project id ends
                // the branch with no navigation.
                ProjectWithData it = (ProjectWithData) fragment.getViewModel().getProjectDetails().getValue();
                if (it != null) {
                    UUID uuid = it.getProject().getProjectId();
                    if (uuid != null) {
                        // navigateSafe is given null as its third argument here and in cases 2 and
                        // 3.
                        FragmentNavExtensionsKt.navigateSafe(fragment, new BatchDetailToLanraLiaAction(uuid), null);
                    }
                }
                return unit;
            }
            case 2: {
                int i = BatchDetailFragment.$stable;
                // Cases 2 and 3 read the id from the navigation arguments instead, so they do not
                // wait for the details state.
                UUID projectId = fragment.navArgs().getProjectId();
                FragmentNavExtensionsKt.navigateSafe(fragment, new BatchDetailToAssociateInstrumentAction(projectId), null);
                return unit;
            }
            case 3: {
                int i = BatchDetailFragment.$stable;
                UUID projectId = fragment.navArgs().getProjectId();
                FragmentNavExtensionsKt.navigateSafe(fragment, new BatchDetailToRecordingsAction(projectId), null);
                return unit;
            }
            // Reached for any $r8$classId outside 0 to 3.
            default:
                BatchDetailFragment.onSectionClicked(fragment);
                return unit;
        }
    }
}
