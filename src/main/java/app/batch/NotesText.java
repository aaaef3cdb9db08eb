/*
 * Shows the notes of the batch held in detailState as text, or a localized placeholder when there
 * is no batch or its project has no notes. The group is skipped entirely when the changed mask's
 * low two bits are 2 and the composer is skipping.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.ui.components2.AppText;
import app.data.model.ProjectWithData;

public final class NotesText implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.b0_2 detailState;

    public NotesText(androidx.compose.runtime.b0_2 state) {
        this.detailState = state;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        String notes;
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProjectWithData data = (ProjectWithData) this.detailState.getValue();
            if (data != null) {
                // data.project is dereferenced without a check, so a loaded value must carry a
                // non-null project, although its notes may be null.
                notes = data.project.notes;
            } else {
                notes = null;
            }

            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(14792387);

            // Placeholder text when the batch has no notes
            if (notes == null) {
                // The string lookup runs only on this path, which is why it sits inside its own
                // replace group.
                notes = androidx.compose.ui.res.StringResources_androidKt.stringResource(composerImpl, R.string.project_detail_no_notes_yet);
            }
            composerImpl.endReplaceGroup();

            AppText.Text(notes, androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, 16, 7), null, null, 4, 0,
                    composerImpl, 24624, 44);
        }

        return kotlin.Unit.INSTANCE;
    }
}
