/*
 * Combines three inputs according to kind. Kind 0 reports whether project data, labels and
 * recordings are all non-null. Any other kind turns the label list into SelectableRecordingLabel
 * items and marks which label is selected for the given project data.
 */
package app.measure.viewmodel

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import app.data.model.ProjectWithData

class LabelSelectionMapper(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
        0 -> {
        val data = p1 as ProjectWithData?
                val labels = p2 as List<*>?
                val recordings = p3 as List<*>?
                return data != null && labels != null && recordings != null
            }
            else -> {
         val labels = p1 as List<RecordingLabel>?
                val aData = p2 as ProjectDataWithProject?
                val recordingValueType = p3 as RecordingLabel?
                if (labels == null) return null

                // Returns null when there are no labels, otherwise one item per label in the same
                // order. A label matches when its apiName equals the data's label, or, when the
                // data has no label, when its default type equals that of the third argument.
                return labels.map { label ->
                    val matchesLabel = aData?.recordingLabel?.apiName == label.apiName ||
                        (aData?.recordingLabel == null && label.defaultType == recordingValueType?.defaultType)
                    // Gravity data of the project selects its matching default label
                    val isSelected = when (aData?.projectData?.dataId) {
                            // A null data id, which includes missing data, falls back to
                            // matchesLabel.
                            null -> matchesLabel
                            // A data id equal to the project's original or final gravity data id
                            // overrides matchesLabel. Example: data whose id is the project's
                            // finalGravityDataId selects only labels whose defaultType is
                            // finalGravity.
                            aData?.project?.originalGravityDataId ->
                                label.defaultType == RecordingLabel.DefaultType.originalGravity
                            aData?.project?.finalGravityDataId ->
                                label.defaultType == RecordingLabel.DefaultType.finalGravity
                            else -> matchesLabel
                        }

                    SelectableRecordingLabel(
                        recordingLabel = label,
                        isSelected = isSelected,
                    )
                }
            }
        }
    }
}
