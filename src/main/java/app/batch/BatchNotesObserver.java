/*
 * Reacts to values observed by BatchNotesFragment, choosing its behavior by kind: kind 0 copies a
 * project's notes into the view model's draft, and every other kind treats the value as a Resource
 * and acts only on success.
 */
package app.batch;

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment;

import app.data.model.Project;
import app.ui.devices.Resource;

public final class BatchNotesObserver
        implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final BatchNotesFragment fragment;

    public BatchNotesObserver(BatchNotesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Project project = (Project) obj;
                BatchNotesViewModel viewModel = this.fragment.getViewModel();
                String notes;
                // A null project or null notes becomes an empty string, so the draft is never set
                // to null.
                if (project == null || (notes = project.notes) == null) {
                    notes = "";
                }

                viewModel.getDraftNotes().setValue(notes);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Leave the screen once saving succeeded
                if (((Resource) obj).getStatus() == Resource.Status2.SUCCESS) {
                    X7.b_2.v(this.fragment).r();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
