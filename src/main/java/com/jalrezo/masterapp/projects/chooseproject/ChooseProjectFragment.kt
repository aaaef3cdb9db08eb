package com.jalrezo.masterapp.projects.chooseproject

import app.addbatch.BarcodeViewModel
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.SelectionListBinding
import app.chooseproject.ChooseProjectBaseFragment
import app.chooseproject.ChooseProjectFragmentArgs
import app.chooseproject.ChooseProjectViewModel
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import ui.systemBarsInsets
import util.applyCustomDivider
import util.isNotNullOrEmpty
import app.util.navigate
import app.util.observeNavigationResult
import app.util.setNavigationResult
import java.util.UUID

class ChooseProjectFragment :
    ChooseProjectBaseFragment<SelectionListBinding, ChooseProjectViewModel>() {
    override val layoutId: Int = R.layout.fragment_choose_project

    private val chooseProjectViewModelDelegate = viewModels<ChooseProjectViewModel>()
    override fun getViewModel(): ChooseProjectViewModel =
        chooseProjectViewModelDelegate.value

    private val stateViewModelDelegate = navArgs<ChooseProjectFragmentArgs>()
    fun getState() =
        stateViewModelDelegate.value

    private val projectSelectionViewModelDelegate = activityViewModels<BarcodeViewModel>()

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat?): WindowInsetsCompat {
        val navBars = insets.systemBarsInsets()

        // adjust padding
        (binding as SelectionListBinding).rootContainer.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, navBars.bottom)
        }

        // Insets are passed on to the base class, not consumed here.
        return super.onApplyWindowInsets(view, insets)
    }

    override fun onContentReady() {
        val projectSelectionViewModelDelegate = projectSelectionViewModelDelegate.value
        // Reset the activity-scoped result on each entry, so a value left from an earlier visit is
        // not read as a new selection.
        projectSelectionViewModelDelegate.projectResult.value = null
        chooseProjectViewModelDelegate.value.apply {
                loaded = getState().pelviRex
                notifyPropertyChanged(15)
            }
        (binding as SelectionListBinding).apply {
            formButton.setOnClickListener {
                navigate(
                    ChooseProjectFragmentDirections.toStartRecording(
                        identifier = getState().identifier,
                        measureType = getState().measureType
                    )
                )
            }
        }
        (binding as SelectionListBinding).headerContainer.setOnClickListener {
            navigate(
                ChooseProjectFragmentDirections.settingsAction()
            )
        }
        setupToolbar(
            (binding as SelectionListBinding).toolbarLayout.toolbar,
            getString(R.string.project_plural)
        )

        // A project picked in the dialog comes back under "projectId" and is forwarded with the
        // current measure type.
        observeNavigationResult(
            R.id.chooseProjectDialog,
            "projectId"
        ) { projectId: UUID ->
            onProjectSelected(getState().measureType, projectId)
        }

        projectSelectionViewModelDelegate.selectedProjectId.observe(
            viewLifecycleOwner
        ) { nr ->
            chooseProjectViewModelDelegate.value.let { viewModel ->
                if (viewModel.projectId.get()?.toString() == nr?.toString()) {
                    return@let
                }
                viewModel.projectId.set(nr)
                viewModel.notifyPropertyChanged(BR.selectedProject)
                viewModel.updateCurrentSpinnerItem()
            }
        }

        projectSelectionViewModelDelegate.projectName.observe(viewLifecycleOwner) {
                projectName ->
            chooseProjectViewModelDelegate.value.let { viewModel ->
                viewModel.projectName.set(projectName)
                viewModel.addNewCustomerLoaded()

                viewModel.updateProjectList()
            }
        }

        (binding as SelectionListBinding).projects.apply {
            applyCustomDivider()
        }
        // The emitted value is ignored. Any emission marks the list as loaded.
        chooseProjectViewModelDelegate.value.let { viewModel ->
            viewModel.projects.observe(viewLifecycleOwner) { count ->
                viewModel.isLoaded.set(true)
            }
        }
    }

    /**
     * The key depends on the identifier. With one, a bundle under "projectBundle" holds the id and
     * measure type as strings plus the identifier. Without one, the bare UUID goes under
     * "projectId". Receivers must observe the matching key.
     */
    fun onProjectSelected(type: MeasureType, uuid: UUID) {
        if (getState().identifier.isNotNullOrEmpty()) {
            setNavigationResult(
                "projectBundle", bundleOf(
                    "projectId" to uuid.toString(),
                    "identifier" to getState().identifier,
                    "measureType" to type
                        .toString()
                )
            )
        } else {
            setNavigationResult("projectId", uuid)
        }
        // Navigates back after the result is set, so the previous destination can read it.
        navigateBack()
    }
}
