/*
 * Click handler shared by dialogs; the mode picks one of four actions. Modes 0 and 3 and up take
 * the text in textState, then trim and shorten it. They launch an insert coroutine on the view
 * model scope with its io context, hide the dialog and clear the text. Mode 1 deletes a
 * RecordingValueType. Mode 2 deletes a RecordingLabel, first moving the selection to the general
 * label if the deleted one was selected. Modes 1 and 2 use textState as the Boolean flag and
 * visibleState as the item to delete.
 */
package app.measure.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import app.data.model.RecordingValueType;
import app.measure.viewmodel.DeleteRecordingLabelLambda;
import app.measure.viewmodel.DeleteRecordingLambda;
import app.measure.viewmodel.InsertLabelCoroutine;
import app.measure.viewmodel.InsertRecordingLambda;
import app.measure.viewmodel.MeasureViewModel;
import app.measure.viewmodel.SelectableRecordingLabel;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import java.util.Iterator;
import java.util.List;

public final class LabelSaveAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MutableState textState;
    public final MutableState visibleState;
    public final HasViewModel viewModelHolder;

    /**
     * The first state argument is stored as textState and the second as visibleState. Callers must
     * pass them in that order for the mode they use.
     */
    public LabelSaveAction(int i, HasViewModel hasViewModel, MutableState mutableState, MutableState mutableState2) {
        this.mode = i;
        this.textState = mutableState;
        this.visibleState = mutableState2;
        this.viewModelHolder = hasViewModel;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object obj;
        MutableState mutableState = this.visibleState;
        MutableState mutableState2 = this.textState;
        int mode = this.mode;
        HasViewModel hasViewModel = this.viewModelHolder;
        switch (mode) {
            case 0:
                String str = (String) mutableState2.getValue();
                // A null text skips the insert, but the dialog is still hidden and the text
                // cleared below.
                if (str != null) {
                    MeasureViewModel measureViewModel = hasViewModel.getViewModel();
                    String trimmed = kotlin.text.StringsKt.trim((CharSequence) str).toString();
                    measureViewModel.getClass();
                    // The name is trimmed and then cut to 15 characters. For example, "  Batch  "
                    // becomes "Batch", and a 20-character trimmed name keeps its first 15.
                    String name = kotlin.text.StringsKt.take(trimmed, 15);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(measureViewModel), measureViewModel.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertRecordingLambda(name, measureViewModel, null));
                }
                // The dialog is hidden and the text reset after the launch, so the coroutine
                // already holds its own copy of the name.
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Here textState is the flag that gets set to false, and visibleState holds the
                // value type to delete.
                mutableState2.setValue(Boolean.FALSE);
                RecordingValueType recordingValueType = (RecordingValueType) mutableState.getValue();
                if (recordingValueType != null) {
                    MeasureViewModel measureViewModel2 = hasViewModel.getViewModel();
                    measureViewModel2.getClass();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(measureViewModel2), measureViewModel2.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteRecordingLambda(measureViewModel2, recordingValueType, null));
                    // The selection is cleared only when there was an item, after the delete
                    // coroutine has been launched.
                    mutableState.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                mutableState2.setValue(Boolean.FALSE);
                RecordingLabel recordingLabel = (RecordingLabel) mutableState.getValue();
                if (recordingLabel != null) {
                    MeasureViewModel measureViewModel3 = hasViewModel.getViewModel();
                    measureViewModel3.getClass();
                    // The options list is read twice, once to find the entry that equals the
                    // deleted label and once to find the general entry. A null list skips the
                    // reselection but not the delete.
                    LiveData options = measureViewModel3.getLabelOptions();
                    List list = (List) options.getValue();
                    if (list != null) {
                        Iterator it2 = ((Iterable) list).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            // Entries are matched with equals on their RecordingLabel, and the
                            // first match wins.
                            if (((SelectableRecordingLabel) obj).getRecordingLabel().equals(recordingLabel)) {
                                break;
                            }
                        }
                        SelectableRecordingLabel selectableRecordingLabel = (SelectableRecordingLabel) obj;
                        // Deleting the selected label selects the general one instead
                        if (selectableRecordingLabel != null && selectableRecordingLabel.isSelected()) {
                            List list2 = (List) options.getValue();
                            if (list2 != null) {
                                Iterator it3 = ((Iterable) list2).iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        value = null;
                                        break;
                                    }
                                    value = it3.next();
                                    // The first entry whose default type is general is chosen; if
                                    // there is none, nothing is reselected.
                                    if (((SelectableRecordingLabel) value).getRecordingLabel().getDefaultType() == RecordingLabel.DefaultType.general) {
                                        break;
                                    }
                                }
                                SelectableRecordingLabel selectableRecordingLabel2 = (SelectableRecordingLabel) value;
                                if (selectableRecordingLabel2 != null) {
                                    // setSelected changes the list element in place; no new list
                                    // is posted to the LiveData here.
                                    selectableRecordingLabel2.setSelected(true);
                                }
                            }
                        }
                    }
                    // The delete is launched whether or not the options list was available or a
                    // reselection happened.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(measureViewModel3), measureViewModel3.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteRecordingLabelLambda(measureViewModel3, recordingLabel, null));
                    mutableState.setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                String str2 = (String) mutableState2.getValue();
                if (str2 != null) {
                    MeasureViewModel measureViewModel4 = hasViewModel.getViewModel();
                    String trimmed2 = kotlin.text.StringsKt.trim((CharSequence) str2).toString();
                    measureViewModel4.getClass();
                    // This mode allows up to 50 characters after trimming, unlike mode 0's 15, and
                    // it launches InsertLabelCoroutine instead of InsertRecordingLambda.
                    String name2 = kotlin.text.StringsKt.take(trimmed2, 50);
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(measureViewModel4), measureViewModel4.getIo(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InsertLabelCoroutine(name2, measureViewModel4, null));
                }
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
