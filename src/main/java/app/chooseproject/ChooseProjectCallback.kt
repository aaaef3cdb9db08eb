/*
 * One Function1 whose behavior is chosen by kind, with its argument cast to the type that kind
 * expects. Kinds 0–2 turn a selected id or Project into a call to fragment.onProjectSelected. Kind
 * 3 fills the options list, and any other kind treats the argument as a project count and
 * navigates. Kind 0, kind 3 and the fallback read the measure type from fragment.getState(), while
 * kinds 1 and 2 use the project's own.
 */
package app.chooseproject

import android.content.Context
import app.addbatch.BarcodeViewModel
import app.data.model.Project
import app.styles.navigation.ProjectListAdapter
import app.ui.binding.SelectionListBinding
import app.util.LiveDataUtils
import app.util.navigateSafe
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import java.util.UUID

internal class ChooseProjectCallback(
    private val fragment: ChooseProjectFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val projectId: UUID = it as UUID
                fragment.onProjectSelected(
                    fragment.getState().measureType,
                    projectId
                )
            }
            1 -> {
                it as Project?
                val project: Project? = it
                // A null project is ignored, so nothing is selected.
                if (project != null) {
                    fragment.onProjectSelected(
                        project.measureType,
                        project.projectId
                    )
                }
            }
            2 -> {
                it as Project?
                val project: Project? = it
                if (project != null) {
                    val barcodeViewModel: BarcodeViewModel = fragment.projectSelectionViewModelDelegate.value
                    // The barcode is cleared first, then the same selection as kind 1 follows.
                    barcodeViewModel.setBarcode(null)
                    fragment.onProjectSelected(
                        project.measureType,
                        project.projectId
                    )
                }
            }
            3 -> {
                val list: List<Project> = it as List<Project>
                val context: Context = fragment.requireContext()
                val measureType: MeasureType = fragment.getState().measureType
                // Each row's callback is a new kind-1 instance, so a picked row goes through the
                // null-checked path that uses the project's own measure type.
                val adapter = ProjectListAdapter(
                    context,
                    measureType,
                    ChooseProjectCallback(fragment, 1)
                )
                adapter.submitList(list)
                // binding must be non-null and a SelectionListBinding here; otherwise the !! or
                // the cast throws.
                val binding = fragment.binding
                (binding!! as SelectionListBinding).optionsList.setAdapter(adapter)
            }
            else -> {
                val count: Int = it as Int
                // From ten on, an unpaid user is sent to the purchase dialog instead.
                if (count >= 10) {
                    val viewModel: ChooseProjectViewModel = fragment.viewModel
                    // The cast needs a non-null current value from isPremium. For example, a count
                    // of 12 without premium opens the purchase dialog, while a count of 9 always
                    // goes to add-batch.
                    val isPaid: Boolean = LiveDataUtils.currentValue(
                        viewModel.dataStoreRepository.isPremium
                    ) as Boolean
                    if (!isPaid) {
                        fragment.navigateSafe(
                            MasterNavDirections.actionPurchaseDialog(),
                            null
                        )
                        return
                    }
                }
                // Reached for counts below ten and for paid users, with no batch id.
                fragment.navigateSafe(
                    ActionChooseProjectDialogToAddBatchDialog(
                        fragment.getState().measureType,
                        null
                    ),
                    null
                )
            }
        }
    }
}
