/*
 * Builds the batch detail options menu and handles its items, reading the current project and unit
 * settings from the fragment's view model and the project id from the fragment's arguments.
 * onPrepareMenu decides which items are visible. onMenuItemSelected navigates, shows an archive
 * confirmation, or starts an export whose result goes to an observer tied to the fragment's view
 * lifecycle. Each handled item returns true and any other id returns false, leaving that item to
 * other handlers.
 */
package app.batch

import android.app.AlertDialog
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.ActionGlobalAddBatchDialog
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.MainActivity
import app.util.navigateSafe
import appconfig.current
import app.abv.DialogClickListener

class BatchDetailMenuProvider(private val fragment: BatchDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.project_detail, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when(menuItem.itemId) {
            R.id.edit -> {
                val project = fragment.viewModel.currentProject.value
                // Before the project has loaded, the edit dialog gets MeasureType.none instead of
                // failing.
                val mt = project?.project?.measureType ?: MeasureType.none
                val id = fragment.args.projectId
                val action = ActionGlobalAddBatchDialog(mt, id)
                fragment.navigateSafe(action, null)
                true
            }
            R.id.archive -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.project_detail_archive_project, fragment.getString(R.string.project_singular)))
                builder.setMessage(fragment.getString(R.string.project_detail_archive_alert_message))
                // The archive work itself runs in DialogClickListener when the positive button is
                // pressed; the cancel button only dismisses the dialog.
                builder.setPositiveButton(R.string.archive_button_title, DialogClickListener(fragment, 1))
                builder.setNegativeButton(R.string.general_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
                true
            }
            R.id.export -> {
                val vm = fragment.viewModel
                // This cast throws if the fragment sits in another activity type; a null activity passes
                // through to export.
                val ctx = fragment.activity as MainActivity?
                val exportResult = liveData(vm.io) {
                    ProjectDetailLoader(vm, ctx)(this)
                }
                val lifecycleOwner = fragment.viewLifecycleOwner
                val onExported = BatchDetailObserver(fragment, 0)
                exportResult.observe(lifecycleOwner) { onExported(it) }
                true
            }
            R.id.zalraNex -> {
                val id = fragment.args.projectId
                val action = BatchDetailToEditProjectZalraNexAction(id)
                fragment.navigateSafe(action, null)
                true
            }
            R.id.alcoholCorrection -> {
                val id = fragment.args.projectId
                val action = BatchDetailToEditProjectAlcoholCorrectionAction(id)
                fragment.navigateSafe(action, null)
                true
            }
            else -> false
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        val refractometer = MeasureType.refractometer
        val unit = fragment.viewModel.unitSettings.getUnitFor(refractometer)
        val type = fragment.viewModel.currentProject.value?.project?.measureType
        // Both correction items show only for a refractometer project whose unit is platoByND or
        // sg2020BeerByND in an app that supports ZalraNex; for example, a refractometer project in
        // any other unit hides both items.
        val correctionVisible = type == refractometer &&
            (unit == UnitEnum.platoByND || unit == UnitEnum.sg2020BeerByND) &&
            JalreZoApp.current().supportsZalraNex
        menu.findItem(R.id.zalraNex)?.setVisible(correctionVisible)
        menu.findItem(R.id.alcoholCorrection)?.setVisible(correctionVisible)
        // Export is shown only when the project has non-empty active data; a project that has not
        // loaded yet hides it.
        menu.findItem(R.id.export)?.setVisible(fragment.viewModel.currentProject.value?.getActiveData()?.isNotEmpty() == true)
    }
}
