/*
 * Shows the batch detail overflow menu when the more button is clicked and routes each chosen
 * entry to the view model. onClick logs an analytics event, builds a PopupMenu anchored to the
 * clicked view, adds edit, export, delete and chart items in that order, and installs a listener
 * that maps the tapped title back to an action. Edit opens a BatchEditFragment bottom sheet for
 * the view model's project, while export, delete and chart call the matching view model methods.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.os.Build
import android.view.View
import android.widget.PopupMenu

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.batches.views.BatchEditFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics

class BatchDetailViewModelMoreButtonCallback(
    private val viewModel: BatchDetailViewModel,
) : View.OnClickListener {
    /**
     * Builds the overflow menu with edit, export, delete and chart entries.
     */
    override fun onClick(v: View) {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_MORE, null)

        var popup = PopupMenu(viewModel.activity, v)
        // The five-argument PopupMenu constructor, which applies the overflow menu style
        // attribute, exists only from API 22, so older devices keep the plain popup built above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popup = PopupMenu(viewModel.activity, v, 0, R.attr.actionOverflowMenuStyle, 0)
        }

        popup.menu.add(viewModel.activity.getString(R.string.project_detail_edit))
        popup.menu.add(viewModel.activity.getString(R.string.project_detail_all_rec_export))
        popup.menu.add(viewModel.activity.getString(R.string.general_delete))
        popup.menu.add(viewModel.activity.getString(R.string.project_detail_chart))
        // Items are matched by comparing titles with the localized strings, so the titles
        // must stay distinct. Returning true marks every click as handled.
        popup.setOnMenuItemClickListener { item ->
            if (item.title == viewModel.activity.getString(R.string.project_detail_edit)) {
                Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_MORE_EDIT, null)
                val batchEditFragment =
                    BatchEditFragment(
                        viewModel.projectId,
                        viewModel.batchEditCallback,
                    )
                viewModel.activity.showBottomSheet(batchEditFragment)
            }
            if (item.title == viewModel.activity.getString(R.string.project_detail_all_rec_export)) {
                Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_MORE_EXPORT, null)
                viewModel.export()
            }
            if (item.title == viewModel.activity.getString(R.string.general_delete)) {
                Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_MORE_DELETE, null)
                viewModel.onDelete()
            }
            if (item.title == viewModel.activity.getString(R.string.project_detail_chart)) {
                // Unlike the other three entries, the chart entry logs no analytics event before
                // acting.
                viewModel.onShowGraphClicked()
            }
            true
        }
        popup.show()
    }
}
