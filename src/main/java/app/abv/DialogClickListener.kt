/*
 * Runs the confirm action of several dialogs, chosen by the case number given at construction.
 * Each branch casts the stored fragment to the one type that branch expects, so the number and the
 * fragment must be paired correctly or a ClassCastException is thrown. The actions are deleting a
 * recording, archiving a project, confirming an account action, starting a device zero adjustment,
 * resetting a device and returning a premium result.
 */
package app.abv

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.data.repository2.ProjectRepositoryImpl
import app.settings.ObserverAdapter
import app.util.navigateSafe
import app.util.setNavigationResult
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.account.ManageAccountFragment
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment

class DialogClickListener(private val fragment: Fragment, private val caseNumber: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseNumber) {
            0 -> {
                val b=fragment as ABVRecordingFragment
                // Case 0: the liveData builder runs the delete on the view model's io context once
                // the result is observed. If there is no current recording, the block returns
                // without emitting, so nothing more happens and the screen stays open. After a
                // delete it emits true, and RecordingResultsConsumer then navigates up.
                val result = liveData(b.viewModel.io) {
                    val it = b.viewModel.recordings.value ?: return@liveData
                    b.viewModel.abvRecordingRepository.delete(it.abvRecording)
                    emit(true)
                }
                // A liveData builder block does not start until it has an active observer.
                // Observing with the view lifecycle owner ties the delete to the fragment's view.
                result.observe(b.viewLifecycleOwner, ObserverAdapter(5, RecordingResultsConsumer(b) as (Any?) -> Any?))
            }
            1 -> {
                val b = fragment as BatchDetailFragment
                val c = b.viewModel.projectDetails.value
                if (c != null){
                    val repository = b.viewModel.projectRepository as ProjectRepositoryImpl
                    val project = c.project
                    // The archive upload runs in the repository's own scope, so leaving this
                    // screen does not cancel it. The navigation up below does not wait for the
                    // upload, and it happens even when no project details are loaded.
                    repository.coroutineScope.launch {
                        repository.sendArchivedRecording(project)
                    }
                }
                b.findNavController().navigateUp()
            }

            2 -> {
                dialog!!.dismiss()
                val b = fragment as ManageAccountFragment
                b.accountViewModel.onDialogConfirmed()
                val hostFragment = b.hostFragment
                val navController = hostFragment?.findNavController()
                navController?.navigateUp()
            }

            3 -> {
                val b = fragment as ZeroAdjustmentEasyDensFragment
                b.deviceViewModel.bluetooth.logger.log("Start Zero Adjustment from Device Settings", LogLevel.debug, b.logTag, b.deviceViewModel.findDeviceByAddress(b.getKey())?.type)
                val direction =
                    ActionGlobalLoading(
                        text = b.getString(R.string.adjustment_locked_loading)
                    )
                // Case 3 shows the loading screen first. It then marks calibration as in progress
                // and sends the zero adjustment only if a device with this key is found.
                b.navigateSafe(direction, null)
                b.isCalibrating = true
                val deviceManager = b.deviceViewModel
                deviceManager.findDeviceByAddress(b.getKey())?.let {
                    deviceManager.setZeroAdjustment2(
                        it
                    )
                }
                b.wasPaused = false
                // 60000 ms gives the device one minute before onAdjustmentTimeout runs.
                b.runAfter(60000L, b::onAdjustmentTimeout)
            }

            4 -> {
                //reset factory settings
                val b = fragment as EasyDens1SettingsFragment
                val deviceManager = b.deviceViewModel
                // If no device matches the stored address, the reset is skipped without any
                // message.
                deviceManager.findDeviceByAddress(b.deviceInfo.deviceAddress)?.let {
                    deviceManager.resetToFactorySettings2(
                        it
                    )
                }
            }
            5 -> {
                //reset factory settings
                val b = fragment as EasyDens2SettingsFragment
                val deviceManager = b.deviceViewModel
                deviceManager.findDeviceByAddress(b.deviceInfo.deviceAddress)?.let {
                    deviceManager.resetToFactorySettings2(
                        it
                    )
                }
            }
            else ->
                {
                    // Any case number not listed above is treated as the premium screen. It
                    // reports hasPremium = false to the previous destination and goes back.
                    val a = fragment as PremiumProFragment
                a.setNavigationResult("hasPremium", false)
            a.findNavController().navigateUp()}
        }
    }

}
