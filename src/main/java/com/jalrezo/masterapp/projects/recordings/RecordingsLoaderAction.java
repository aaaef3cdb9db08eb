/*
 * Single-argument function over a PelviRexViewModel, with classId choosing one of two jobs. Case 0
 * looks up a project id through the repository's observeById. Any other value wraps the given
 * ProjectWithData in a LoadTiltColorLambda and passes it, with the view model's io value, to
 * x0_2.l, returning that call's result.
 */
package com.jalrezo.masterapp.projects.recordings;

import androidx.lifecycle.x0_2;

import java.util.UUID;

import app.data.model.ProjectWithData;
import app.data.repository2.ProjectRepositoryImpl;
import kotlin.jvm.functions.Function1;

public final class RecordingsLoaderAction implements Function1 {
    public final int classId;
    public final PelviRexViewModel viewModel;

    public RecordingsLoaderAction(
            PelviRexViewModel pelviRexViewModel, int i) {
        this.classId = i;
        this.viewModel = pelviRexViewModel;
    }

    @Override
    public final Object invoke(Object project) {
        switch (classId) {
            case 0:
                UUID projectId = (UUID) project;
                // A null id returns null without touching the repository.
                if (projectId != null) {
                    // This cast throws ClassCastException unless the repository is a
                    // ProjectRepositoryImpl.
                    return ((ProjectRepositoryImpl) this.viewModel.projectRepository)
                            .observeById(projectId);
                }
                return null;
            default:
                PelviRexViewModel viewModel = this.viewModel;
                ProjectWithData projectOrDummy = (ProjectWithData) project;

                LoadTiltColorLambda loadTiltColorLambda =
                        new LoadTiltColorLambda(
                                projectOrDummy,
                                viewModel,
                                null);
                return x0_2.l(
                        viewModel.getIo(),
                        loadTiltColorLambda,
                        2);
        }
    }
}
