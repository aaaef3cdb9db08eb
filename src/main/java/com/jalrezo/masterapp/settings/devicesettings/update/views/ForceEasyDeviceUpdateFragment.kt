/*
 * Downloads a firmware archive from Firebase Storage into a temp file, then follows a Nordic DFU
 * update of the device named in the navigation arguments and reports its progress. onContentReady
 * starts the download, schedules a two-minute delayed action and observes the device and the
 * pending-update list. downloadCallback records the file's Uri once the file exists on disk. The
 * DFU progress listener is registered only when the device is known and firmwareUri is set, and it
 * is unregistered in onDestroyView. Progress text goes to the activity-wide LoadingViewModel,
 * completion pops the back stack, and download or DFU failures each log and show their own alert.
 */
package com.jalrezo.masterapp.settings.devicesettings.update.views

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DeviceItemBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import app.update.DeviceUpdateFragmentArgs
import app.update.HiltFragmentBase
import app.update.UpdateDialogClickListener
import app.update.UpdateFragmentAction
import app.devices2.DeviceViewModel
import app.ble.device.BleDevice
import app.di.LoadingViewModel
import app.measure.ClickHandler
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import app.status.StatusViewModel
import util.DelayedRunner
import java.io.File
import java.util.Date

final class ForceEasyDeviceUpdateFragment :
    HiltFragmentBase<DeviceItemBinding, StatusViewModel>() {

    override val layoutId = R.layout.fragment_force_easy_device_update

    /**
     * Supplies firmwarePath, the Storage reference path, and deviceAddress, which every lookup,
     * log and progress message here uses.
     */
    val args: DeviceUpdateFragmentArgs by navArgs()

    val deviceViewModel: DeviceViewModel by activityViewModels()

    override val viewModel: StatusViewModel by viewModels()

    /** The loading dialog's state, shared through the activity; it shows the transfer's percentage. */
    val loadingViewModel: LoadingViewModel by activityViewModels()

    /**
     * Stays null until downloadCallback finds the downloaded file; the device observer checks it
     * before registering the DFU progress listener.
     */
    var firmwareUri: Uri? = null
    /**
     * Written together with firmwareUri from the same file Uri, so both are set or neither is.
     */
    var firmwareStoragePath: String? = null
    var firmwareFile: File? = null

    override fun isDismissable(): Boolean = false

    /**
     * Unregisters the listener that the device observer may have registered, so DFU callbacks stop
     * reaching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        DfuServiceListenerHelper.unregisterProgressListener(
            requireContext(),
            progressListener
        )
    }

    override fun onContentReady() {
        // The loading-failed alert is scheduled for 120000 ms (two minutes) on lifecycleScope as
        // soon as the content is ready; it shows only when no firmware file has been loaded by then.
        DelayedRunner.runDelayed(
            this.lifecycleScope,
            120000L
        ) {
            UpdateFragmentAction(this, 0).invoke()
        }

        binding!!.labelView.setOnClickListener(ClickHandler(this, 20))
        // The prefix is the current time in milliseconds and the suffix is "zip" with no dot, so
        // the name is those digits, then the system's random part, then zip.
        firmwareFile = File.createTempFile(Date().time.toString(), "zip")

        // Loading stays on until downloadCallback or the DFU onError handler clears it.
        viewModel.loading.set(true)

        firmwareFile?.run {
            val firmwarePath = args.firmwarePath

            try {
                FirebaseEnvironment.forSettings(viewModel.settings)
                    .firebaseStorage.getReference(firmwarePath)
                    .getFile(Uri.fromFile(this))
                    .addOnSuccessListener(downloadCallback)
            } catch (e: Throwable) {
                // A failed download request is ignored; the timeout alert covers it
            }
        }

        deviceViewModel.observeDevice(args.deviceAddress).observe(
            viewLifecycleOwner
        ) { bleDevice ->
            // The screen names the instrument's type, shows its picture and says whether it is in update mode.
            (bleDevice as? BleDevice)?.let {
                binding!!.setTitle(DeviceViewModel.deviceTypeName(it, requireContext()))
                binding!!.setDeviceType(it.type)
                binding!!.setSelected(it.isInBLMode)
            }
            // This block runs only when the device LiveData emits, so a firmwareUri set after the
            // last emission does not register the listener until the next emission.
            if (bleDevice != null && firmwareUri != null) {
                DfuServiceListenerHelper.registerProgressListener(requireContext(), progressListener)
            }
        }
        // A null pending list counts as empty, so updateAvailable becomes false.
        deviceViewModel.pendingUpdates.observe(viewLifecycleOwner) { pending ->
            viewModel.updateAvailable.value = args.deviceAddress in pending.orEmpty()
        }
    }

    /**
     * Runs when the Storage download succeeds; it clears loading on every path and sets the Uri
     * fields only when the temp file exists.
     */
    val downloadCallback: OnSuccessListener<FileDownloadTask.TaskSnapshot> =
        OnSuccessListener {
            val file = firmwareFile

            if (file == null) {
                viewModel.loading.set(false)
                return@OnSuccessListener
            }

            // A reported success with no file on disk is treated as a failed download.
            if (!file.exists()) {
                viewModel.loading.set(false)
                showDownloadFailedAlert()
                return@OnSuccessListener
            }

            val uri2 = Uri.fromFile(file)
            this.firmwareUri = uri2
            // Uri.fromFile gives a file Uri, so its path is the temp file's absolute path.
            this.firmwareStoragePath = uri2.path

            viewModel.loading.set(false)
        }

    /**
     * Each handler uses args.deviceAddress for display and ignores the address the DFU library
     * passes in.
     */
    val progressListener = object : DfuProgressListenerAdapter() {
        override fun onDfuProcessStarting(deviceAddress: String) {
            viewModel.updateInProgress.value = true
        }

        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            // Formats R.string.updating_your_easydens with the device's display name and the
            // integer percent, e.g. 45 at 45 per cent, into the shared loading dialog's text.
            loadingViewModel.progress.value = getString(
                R.string.updating_your_easydens,
                deviceViewModel.getDeviceDisplayName(requireContext(), args.deviceAddress),
                percent
            )
        }

        override fun onDfuCompleted(
            deviceAddress: String
        ) {
            viewModel.updateInProgress.value = false
            // Leaves this screen once the DFU library reports completion.
            findNavController().popBackStack()
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            viewModel.updateInProgress.value = false
            viewModel.loading.set(false)
            showUpdateFailedAlert()
        }
    }

    /**
     * Returns without logging or showing anything when the fragment is no longer attached to a
     * context.
     */
    fun showDownloadFailedAlert() {
        val ctx = context ?: return

        // The device type is null when the address is no longer in the device list.
        viewModel.logger.log(
            "Could not load firmware update file alert",
            LogLevel.info,
            "ForceEasyDeviceUpdateFragment",
            deviceViewModel.findDeviceByAddress(args.deviceAddress)?.type
        )

        AlertDialogBuilder(ctx).apply {
            setTitle(getString(R.string.update_download_failed_alert_title))
            setMessage(getString(R.string.update_download_failed_alert_msg))
            setPositiveButton(R.string.general_alert_ok_btn, UpdateDialogClickListener(this@ForceEasyDeviceUpdateFragment, 1))
            show()
        }
    }

    fun showUpdateFailedAlert() {
        val ctx = context ?: return

        viewModel.logger.log(
            "Device Update Failed",
            LogLevel.error,
            "ForceEasyDeviceUpdateFragment",
            deviceViewModel.findDeviceByAddress(args.deviceAddress)?.type
        )

        AlertDialogBuilder(ctx).apply {
            setTitle(getString(R.string.update_failed_alert_title))
            setMessage(getString(R.string.update_failed_alert_msg, deviceViewModel.deviceTypeNameByAddress(ctx, args.deviceAddress)))
            setPositiveButton(R.string.general_alert_ok_btn, UpdateDialogClickListener(this@ForceEasyDeviceUpdateFragment, 0))
            show()
        }
    }
}
