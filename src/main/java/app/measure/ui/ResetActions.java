/*
 * Click handler that leaves editing mode. Every mode sets the view model's isEditing to false.
 * Mode 1 also recalculates the currently selected project, if there is one, using its project id
 * and measure type and the flag true.
 */
package app.measure.ui;

import app.data.model.Project;
import app.data.model.ProjectWithData;
import app.measure.viewmodel.MeasureViewModel;

public final class ResetActions implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final HasViewModel viewModelHolder;

    public ResetActions(HasViewModel hasViewModel, int i) {
        this.mode = i;
        this.viewModelHolder = hasViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.viewModelHolder.getViewModel().isEditing.setValue(bool);
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean bool2 = Boolean.FALSE;
                this.viewModelHolder.getViewModel().isEditing.setValue(bool2);
                // selectedProject's value is cast to ProjectWithData. When it is null only
                // isEditing changes, and no recalculation runs.
                Object value = this.viewModelHolder.getViewModel().selectedProject.getValue();
                if (value != null) {
                    MeasureViewModel viewModel = this.viewModelHolder.getViewModel();
                    Project project = ((ProjectWithData) value).project;
                    viewModel.recalculateFor(project.projectId, project.measureType, true);
                }
                return kotlin.Unit.INSTANCE;
            // The default branch does the same as mode 0, so any mode other than 1 only clears
            // isEditing.
            default:
                Boolean bool3 = Boolean.FALSE;
                this.viewModelHolder.getViewModel().isEditing.setValue(bool3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
