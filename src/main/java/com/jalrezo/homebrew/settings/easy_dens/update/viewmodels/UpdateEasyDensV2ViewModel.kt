/*
 * Downloads a firmware zip from a storage URL into a temporary file, then sends it to a device
 * through the activity's Bluetooth service and reports the result in dialogs. onViewWillShow
 * creates the file and starts the download, and firmwareFileCallback clears the downloading flag
 * and sets filePath when the download succeeds. onStartUpdateClicked does nothing until
 * downloadedFile is true and downloadingFile is false; it then passes filePath and
 * mDfuProgressListener to startUpdate. The listener updates the locked loading screen with
 * progress and, at the end, hides it and shows a success or failure dialog. A 30-second timer
 * started on show reports failure if filePath is still null.
 */
package com.jalrezo.homebrew.settings.easy_dens.update.viewmodels

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.services.FirmwareVersionService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.storage.FileDownloadTask
import java.io.File
import java.util.Date
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

class UpdateEasyDensV2ViewModel(activity: MainActivity, view: View, var fileUrl: String) : BaseViewModel(activity, view) {

    /**
     * Set only by the download callback, so null means no usable file yet; both the timeout check
     * and onStartUpdateClicked test it.
     */
    var filePath: Uri? = null

    var file: File? = null

    var downloadedFile = ObservableBoolean(false)

    /**
     * Starts true so the update cannot start before the first download has reported back; the
     * callback clears it whether the download succeeded or failed.
     */
    var downloadingFile = ObservableBoolean(true)

    override fun onViewWillShow() {
        super.onViewWillShow()

        // Removes the file from any earlier showing so each showing downloads into a new temp file
        // named from the current milliseconds.
        file?.delete()
        file = File.createTempFile(Date().time.toString(), "zip")
        downloadingFile.set(true)
        file?.let {
            FirmwareVersionService.getFirmware(fileUrl, it, firmwareFileCallback)
        }

        // Report the file as not loadable if it has not arrived after 30 seconds
        Handler().postDelayed({
            // A download that finished within 30 seconds has set filePath, so the alert only
            // appears when none has arrived in time.
            if (filePath == null) {
                showFileNotLoadableAlert()
            }
        }, 30000L)
    }

    /**
     * Runs once the storage download completes and clears downloadingFile before either branch, so
     * the start gate depends only on downloadedFile afterwards.
     */
    private val firmwareFileCallback: OnCompleteListener<FileDownloadTask.TaskSnapshot> = OnCompleteListener { task ->
        downloadingFile.set(false)
        if (task.isSuccessful) {
            file?.let {
                downloadedFile.set(true)
                filePath = Uri.fromFile(it)
            } ?: run {
                activity.hideLockedLoadingScreen()
                couldNotLoadFileAlert()
            }
        } else {
            print("Task failed")
            couldNotLoadFileAlert()
        }
    }

    fun showFileNotLoadableAlert() {
        // Builds and shows the dialog inside runOnUiThread, so it can be called from any thread.
        activity.runOnUiThread {
            Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_SETTINGS_RESET, null)

            val alertBuilder = AlertDialog.Builder(activity)
            alertBuilder.setTitle(activity.getString(R.string.loading_failed))
            alertBuilder.setMessage(activity.getString(R.string.loading_failed_file_message))
            alertBuilder.setPositiveButton(activity.getString(R.string.general_alert_ok_btn)) { dialog, _ ->
                activity.screenLocked = false
                activity.navigateBack()
            }

            // The dialog is shown only while the activity is not finishing.
            if (!activity.isFinishing)
                alertBuilder.show()
        }
    }

    fun updateSuccessfulAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.update_successful_alert_title))
        builder.setMessage(activity.getString(R.string.update_successful_alert_msg))

        // A successful update returns the user to the previous screen.
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            activity.navigateBack()
        }

        builder.show()
    }

    fun updateFailedAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.update_failed_alert_title))
        builder.setMessage(activity.getString(R.string.update_failed_alert_msg))

        // OK only dismisses, leaving the user on this screen where the update can be started
        // again.
        builder.setPositiveButton(android.R.string.ok) { dialog, which -> }

        builder.show()
    }

    fun couldNotLoadFileAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.update_download_failed_alert_title))
        builder.setMessage(activity.getString(R.string.update_download_failed_alert_msg))

        builder.setPositiveButton(android.R.string.ok) { dialog, which -> }

        builder.show()
    }

    fun onStartUpdateClicked() {
        // Both flags must agree: downloaded and no longer downloading.
        if(downloadedFile.get() && downloadingFile.get() == false) {
            if (filePath != null) {
                activity.showLockedLoadingScreen(activity.getString(R.string.update_updating))
                activity.bluetoothEasyDensService.startUpdate(
                    filePath!!,
                    mDfuProgressListener
                )
            } else {
                activity.hideLockedLoadingScreen()
                couldNotLoadFileAlert()
            }
        }
    }

    /**
     * Cleared when the update completes, is aborted or ends with an error.
     */
    var currentlyUpdating = false;

    /**
     * Most callbacks only forward to the adapter; only completion, abort, error and progress
     * change the UI.
     */
    val mDfuProgressListener = object: DfuProgressListenerAdapter() {
        override fun onDeviceConnected(deviceAddress: String) {
            super.onDeviceConnected(deviceAddress);
        }

        override fun onDeviceConnecting(deviceAddress: String) {
            super.onDeviceConnecting(deviceAddress);
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            super.onDfuProcessStarted(deviceAddress);
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            super.onDfuProcessStarting(deviceAddress);
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            super.onEnablingDfuMode(deviceAddress);
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            super.onFirmwareValidating(deviceAddress);
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            super.onDeviceDisconnecting(deviceAddress);
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            super.onDeviceDisconnected(deviceAddress);
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress);
            currentlyUpdating = false;
            activity.hideLockedLoadingScreen();
            updateSuccessfulAlert();
            // After a successful update, scanning is started again with the flag true.
            activity.bluetoothEasyDensService.scan(true);
        }

        override fun onDfuAborted(deviceAddress: String) {
            super.onDfuAborted(deviceAddress);
            activity.hideLockedLoadingScreen();
            updateFailedAlert();
            currentlyUpdating = false;
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message);
            // Error 1029 of type 3 does not end the update
            if(error != 1029 || errorType != 3) {
                activity.hideLockedLoadingScreen();
                updateFailedAlert();
                currentlyUpdating = false;
            }
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
            // The percent is shown as its plain number text, so 42 becomes "42".
            activity.setLockedLoadingScreenProgress(percent.toString())
        }
    };
}
