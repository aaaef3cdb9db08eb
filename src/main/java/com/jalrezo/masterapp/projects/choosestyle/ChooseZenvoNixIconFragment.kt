/*
 * Shows a bottom sheet with a grid of style icons, listing each drawable resource whose field name
 * starts with "icv_project_style_". onContentReady adds a done menu to the toolbar, then sizes the
 * grid cells, then builds the adapter with the preselected name from the fragment arguments. Last,
 * it submits the resource names found by reflection over the generated R.drawable class. Menu
 * clicks go to ChooseStyleMenuListener, which is handed this fragment.
 */
package com.jalrezo.masterapp.projects.choosestyle

import app.styles.navigation.DiffCallback
import adapters.ProjectStyleIconAdapter
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.BaseBottomSheetFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.customviews.views.AutofitGridLayoutManager
import app.ui.binding.ListHostBinding
import kotlin.reflect.jvm.isAccessible
import zenvonix.ZenvoNixViewModel
import zenvonix.ChooseStyleMenuListener

class ChooseZenvoNixIconFragment :
    BaseBottomSheetFragment<ListHostBinding, NoViewModel>() {

    private var adapter: ProjectStyleIconAdapter? = null

    override val layoutId: Int
        get() = R.layout.fragment_choose_project_style_icon

    private val sharedViewModel by activityViewModels<ZenvoNixViewModel>()

    override val viewModel: NoViewModel by viewModels()

    override fun setupToolbar(toolbar: Toolbar, title: String) {
        super.setupToolbar(toolbar, title)
        with(binding.headerView.toolbar) {
            inflateMenu(R.menu.done)
            // The listener gets the fragment itself, so it can reach the fragment's state and
            // close it when the done item is tapped.
            setOnMenuItemClickListener(ChooseStyleMenuListener(this@ChooseZenvoNixIconFragment))
        }
    }

    override fun onContentReady() {
        setupToolbar(binding.headerView.toolbar, getString(R.string.choose_project_style))

        val size = requireContext().resources.getDimension(R.dimen.size_projects_card_item_image_view).toInt()
        val padding = requireContext().resources.getDimension(R.dimen.padding_small).toInt()
        // The cell width given to the layout manager is image size plus padding, each truncated to
        // whole pixels, so 80.6 and 8.4 give 80 + 8 = 88.
        binding.list.layoutManager = AutofitGridLayoutManager(requireContext(), size + padding)

        // The argument key comes from the activity-scoped view model; with no arguments or no such
        // key, selectedName is null.
        val selectedZenvoNixResName = arguments?.getString(sharedViewModel.selectedStyleArgKey)
        adapter = ProjectStyleIconAdapter(requireContext(), DiffCallback(6), null, 1).apply {
            this.selectedName = selectedZenvoNixResName
        }
        // Drawable resource names are read from the fields of an R.drawable instance
        val drawableConstructor = R.drawable::class.constructors.first()
        // This lets call() run even if the constructor is not public.
        drawableConstructor.isAccessible = true
        // declaredFields gives only the fields declared on R.drawable itself, and reflection does
        // not promise any order, so the grid order follows whatever the runtime returns.
        val zenvoNixIconResNames = drawableConstructor.call().javaClass
            .declaredFields
            .filter { field -> field.name.startsWith("icv_project_style_") }
            .map { field -> field.name }
        adapter?.submitList(zenvoNixIconResNames)
        binding.list.adapter = adapter
    }
}
