/*
 * Shows a project selection list and hands the chosen project back to the previous destination.
 * When the content is ready, it sets the view model's loaded flag from the navigation args. It
 * also wires the header and form button clicks, the toolbar and the list divider, and observes
 * both the project list and a project id returned by chooseProjectDialog. A selection writes a
 * navigation result whose shape depends on whether the args carry an identifier, then navigates
 * back.
 */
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
import app.util.applyCustomDivider
import app.util.isNotNullOrEmpty
import app.chooseproject.ChooseProjectCallback
import app.chooseproject.ChooseProjectClickListener
import app.util.navigate
import app.util.observeNavigationResult
import app.util.setNavigationResult
import java.util.UUID

class ChooseProjectFragment :
    ChooseProjectBaseFragment<SelectionListBinding, ChooseProjectViewModel>() {
    override val layoutId: Int = R.layout.fragment_choose_project

    @JvmField val chooseProjectViewModelDelegate = viewModels<ChooseProjectViewModel>()
    override val viewModel: ChooseProjectViewModel get() =
        chooseProjectViewModelDelegate.value

    private val stateViewModelDelegate = navArgs<ChooseProjectFragmentArgs>()
    /**
     * The navArgs delegate is lazy, so every call returns the same parsed args instance.
     */
    fun getState() =
        stateViewModelDelegate.value

    val projectSelectionViewModelDelegate = activityViewModels<BarcodeViewModel>()

    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBars = insets.systemBarsInsets()

        // adjust padding
        (binding as SelectionListBinding).footerContainer.apply {
            // Only the footer's bottom padding takes the bar inset; the insets then go on
            // unchanged to the base implementation.
            setPadding(paddingLeft, paddingTop, paddingRight, navBars.bottom)
        }

        return super.applyWindowInsets(view, insets)
    }

    override fun onContentReady() {
        chooseProjectViewModelDelegate.value.apply {
                loaded = getState().pelviRex
                // Bindings are notified explicitly after loaded is set, so the bound views pick up
                // the new value.
                notifyPropertyChanged(15)
            }
        (binding as SelectionListBinding).apply {
            formButton.setOnClickListener(ChooseProjectClickListener(this@ChooseProjectFragment, 0))
        }
        (binding as SelectionListBinding).headerContainer.setOnClickListener(ChooseProjectClickListener(this, 1))
        setupToolbar(
            (binding as SelectionListBinding).header.toolbar,
            getString(R.string.project_plural)
        )

        observeNavigationResult(
            R.id.chooseProjectDialog,
            "projectId"
        ) { projectId: UUID? ->
            if (projectId != null) onProjectSelected(getState().measureType, projectId)
        }

        (binding as SelectionListBinding).optionsList.apply {
            applyCustomDivider()
        }
        // Each emission fills the list with the projects.
        chooseProjectViewModelDelegate.value.let { viewModel ->
            viewModel.projects.observe(viewLifecycleOwner) { list ->
                ChooseProjectCallback(this, 3).invoke(list.map { it.project })
            }
        }
    }

    fun onProjectSelected(type: MeasureType, uuid: UUID) {
        // With an identifier, the result goes under projectBundle with the id and the measure type
        // as strings. Without one, the bare UUID goes under projectId, the same key the dialog
        // result uses. The result is set before navigating back.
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
        navigateBack()
    }
}
