/*
 * Checks a stored EasyDens device's firmware and software revisions against the newest published
 * firmware record, then downloads the chosen update file and installs it over Bluetooth DFU. On
 * creation, init records the address and registers an empty service callback, then loadEasyDens
 * reads the device row on a background coroutine before asking FirmwareVersionService for the
 * version list. firmwareVersionCallback sets the observable status flags and picks fileUrl. An
 * install click locks the screen and starts the download. firmwareFileCallback passes the
 * downloaded file to the Bluetooth service, and mDfuProgressListener then reports progress, shows
 * the result alerts or retries. fileUrl, file, downloadedFile and currentlyUpdating are shared
 * between these steps.
 */
package com.jalrezo.homebrew.settings.easy_dens.update.viewmodels

import android.net.Uri
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.EasyDens
import com.jalrezo.homebrew.models.firebase.FirmwareVersionV2
import com.jalrezo.homebrew.services.FirmwareVersionService
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.VersionUtil
import com.jalrezo.homebrew.utils.versionSum
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FileDownloadTask

import java.io.File
import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

class UpdateEasyDensViewModel(activity: MainActivity, view: View, address: String) : BaseViewModel(activity, view) {
	
	/**
	 * Temp file created by setUpFile and read by firmwareFileCallback once the download completes.
	 */
	var file: File? = null
	/**
	 * Kept even when firmware is chosen, so the DFU error handler can retry with the software
	 * file.
	 */
	var softwareFileUrl: String? = null
	/**
	 * URL that startEasyDensUpdate downloads; firmware wins over software when both are outdated.
	 */
	var fileUrl: String? = null
	var fileUrlArray: ArrayList<String> = ArrayList()
	var fileArray: ArrayList<File> = ArrayList()
	var fileIndexToUpdate = 0
	var receivedFilesCounter = 0
	var loading = ObservableBoolean(true)
	var newFirmwareAvailable = ObservableBoolean(false)
	var needToUpdateApp = ObservableBoolean(false)
	var easyDensHasNewestVersion = ObservableBoolean(false)
	/**
	 * Set by any download completion; the 30-second timeout checks it to decide whether to show
	 * the download alert.
	 */
	var downloadedFile = false
	/**
	 * True from the moment DFU is handed to the service until it completes, aborts or fails.
	 */
	var currentlyUpdating = false
	/**
	 * Only one of these two is set per check; updateVersionNumbersInDatabase writes whichever is
	 * non-null and then clears both.
	 */
	var updatedFirmwareVersion: String? = null
	var updatedSoftwareVersion: String? = null
	var couldNotLoad = ObservableBoolean(false)
	/**
	 * Placeholder with empty revisions, used until the database returns a row for the address.
	 */
	var easyDens = EasyDens("", "", 0)
	lateinit var address: String
	
	var firmwareText = ObservableField("")
	var softwareText = ObservableField("")
	var dateText = ObservableField("")
	var descriptionText = ObservableField("")
	
	/**
	 * Has no overrides; it is registered in init and removed when any result alert is dismissed.
	 */
	val easyDensCallback: BluetoothEasyDensServiceInterface = object: BluetoothEasyDensServiceInterface {
		
	}
	
	/**
	 * The Room query runs on a GlobalScope coroutine, off the main thread. getFirmwareVersion is
	 * called only after the row is loaded, so the comparison uses the stored revisions; if no row
	 * exists, the placeholder revisions are compared.
	 */
	fun loadEasyDens() {
		GlobalScope.launch {
			val dbName = "easyDens"
			val db = AppDatabase(activity, dbName)
			val easyDensTmp = db.easyDensDao().getByAddress(address)
			if (easyDensTmp != null) {
				easyDens = easyDensTmp
			}
			db.close()
			getFirmwareVersion()
		}
	}
	
	fun getFirmwareVersion() {
		FirmwareVersionService.getAllFirmwareVersionsSortedByVersion(firmwareVersionCallback)
	}
	
	private val firmwareVersionCallback = OnCompleteListener<QuerySnapshot> { task ->
		if (task.isSuccessful) {
			val documents = task.result?.documents
			if (documents != null) {
				// Zero documents are treated like "already newest"; otherwise the last one, the
				// highest version, is used.
				if (documents.isNotEmpty()) {
					val id = documents[documents.size-1].id
					val data = documents[documents.size - 1].data
					val firmwareVersion = FirmwareVersionV2(id, data)
					// Installed firmware is compared with the record's bootloader_version. For
					// example, an installed sum of 100 against a latest sum of 102 gives false, so
					// firmwareFileUrl becomes bootloader_file_url.
					val firmwareVersionSum = VersionUtil.getFirmwareVersionSum(easyDens.firmwareRevision)
					val latestFirmwareVersionSum = VersionUtil.getFirmwareVersionSum(firmwareVersion.bootloader_version)
					val firmwareCurrentlyInstalled = firmwareVersionSum >= latestFirmwareVersionSum
					
					val softwareVersionSum = VersionUtil.getFirmwareVersionSum(easyDens.softwareRevision)
					val latestSoftwareVersionSum = VersionUtil.getFirmwareVersionSum(firmwareVersion.software_version)
					val softwareCurrentlyInstalled = softwareVersionSum >= latestSoftwareVersionSum
					
					val firmwareFileUrl = if (firmwareCurrentlyInstalled) null else firmwareVersion.bootloader_file_url
					val softwareFileUrl = if (softwareCurrentlyInstalled) null else firmwareVersion.software_file_url
					
					if (firmwareFileUrl != null || softwareFileUrl != null) {
						// A missing min_ios_version_brewmeister maps to Int.MAX_VALUE, so the
						// check below fails for any smaller phone sum and needToUpdateApp is
						// raised instead of offering the update.
						val appVersionSum = firmwareVersion.min_ios_version_brewmeister?.let { it.versionSum() } ?: Int.MAX_VALUE
						val phoneVersionSum = VersionUtil.versionName.versionSum()
						
						if (appVersionSum <= phoneVersionSum) {
							newFirmwareAvailable.set(true)
							descriptionText.set(firmwareVersion.description())
							dateText.set(DateUtil.getLongDate(firmwareVersion.timestamp))
							// Stores the software URL even on the firmware path, so a DFU retry
							// can fall back to it.
							this.softwareFileUrl = softwareFileUrl
							
							// When both are outdated, only the firmware branch runs: fileUrl is
							// the firmware URL and only updatedFirmwareVersion is set.
							if (firmwareFileUrl != null) {
								softwareText.set("Firmware ${firmwareVersion.bootloader_version}")
								fileUrl = firmwareFileUrl
								updatedFirmwareVersion = firmwareVersion.bootloader_version
							} else if (softwareFileUrl != null) {
								softwareText.set("Software ${firmwareVersion.software_version}")
								fileUrl = softwareFileUrl
								updatedSoftwareVersion = firmwareVersion.software_version
							} else {
								resetValues()
								easyDensHasNewestVersion.set(true)
							}
						} else {
							resetValues()
							needToUpdateApp.set(true)
						}
					} else {
						resetValues()
						easyDensHasNewestVersion.set(true)
					}
				} else {
					resetValues()
					easyDensHasNewestVersion.set(true)
				}
			} else {
				resetValues()
				easyDensHasNewestVersion.set(true)
			}
		} else {
			resetValues()
			couldNotLoad.set(true)
		}
	}
	
	/**
	 * Locks the screen before startEasyDensUpdate so the user cannot interact during the download
	 * and the DFU; Cancel leaves all state untouched.
	 */
	fun onInstallClicked() {
		val dialog = AlertDialog.Builder(activity)
		dialog.setTitle(activity.getString(R.string.update_install_alert_title))
		dialog.setMessage(activity.getString(R.string.update_install_alert_msg))
		dialog.setPositiveButton(activity.getString(R.string.update_install_alert_btn)) { _, _ ->
			val hint = activity.getString(R.string.update_updating)
			activity.showLockedLoadingScreen(hint)
			startEasyDensUpdate()
		}
		dialog.setNegativeButton(android.R.string.cancel) { _, _ -> }
		dialog.show()
	}
	
	/**
	 * Each call creates a fresh temp file. When the error handler retries with a null
	 * softwareFileUrl, fileUrl is null, so the failure branch hides the screen and shows the
	 * failed alert.
	 */
	fun startEasyDensUpdate() {
		if (fileUrl != null) {
			setUpFile()
			file?.let {
				FirmwareVersionService.getFirmware(fileUrl!!, it, firmwareFileCallback)
				// After 30000 ms, the download alert is shown only if no download completion has
				// set downloadedFile yet.
				Handler().postDelayed({
					if (!downloadedFile) {
						activity.hideLockedLoadingScreen()
						couldNotLoadFileAlert()
					}
				}, 30000)
			} ?: run {
				activity.hideLockedLoadingScreen()
				updateFailedAlert()
				currentlyUpdating = false
			}
			
		} else {
			activity.hideLockedLoadingScreen()
			updateFailedAlert()
			currentlyUpdating = false
		}
	}
	
	/**
	 * Creates one temp file per URL, named by the current time, resets both counters, then starts
	 * every download at once with the shared completion callback and a single 30-second timeout.
	 */
	fun onInstallAllClicked() {
		val dialog = AlertDialog.Builder(activity)
		dialog.setTitle(activity.getString(R.string.update_install_alert_title))
		dialog.setMessage(activity.getString(R.string.update_install_alert_msg))
		dialog.setPositiveButton(activity.getString(R.string.update_install_alert_btn)) { _, _ ->
			val hint = activity.getString(R.string.update_updating)
			activity.showLockedLoadingScreen(hint)
			
			for (i in 0 until fileUrlArray.size) {
				val file = File.createTempFile(Date().time.toString(), "zip")
				fileArray.add(file)
			}
			receivedFilesCounter = 0
			fileIndexToUpdate = 0
			
			for (i in 0 until fileUrlArray.size) {
				FirmwareVersionService.getFirmware(fileUrlArray[i], fileArray[i], firmwareFileCallback)
			}
			Handler().postDelayed({
				if (!downloadedFile) {
					activity.hideLockedLoadingScreen()
					couldNotLoadFileAlert()
				}
			}, 30000)
		}
		dialog.setNegativeButton(android.R.string.cancel) { _, _ -> }
		dialog.show()
	}
	
	fun setUpFile() {
		file = File.createTempFile("firmware", "zip")
	}
	
	/**
	 * Turns off loading and clears all three status flags, so the caller can raise the one that
	 * applies.
	 */
	fun resetValues() {
		loading.set(false)
		newFirmwareAvailable.set(false)
		needToUpdateApp.set(false)
		easyDensHasNewestVersion.set(false)
	}
	
	/**
	 * downloadedFile is set before the success check, so a failed download also stops the timeout
	 * alert from firing later. startUpdate is posted to the UI thread because this listener may
	 * not run there.
	 */
	private val firmwareFileCallback = OnCompleteListener<FileDownloadTask.TaskSnapshot> { task ->
		downloadedFile = true
		if (task.isSuccessful) {
			file?.let {
				val uri = Uri.fromFile(it)
				activity.runOnUiThread {
					currentlyUpdating = true
					activity.bluetoothEasyDensService.startUpdate(uri, mDfuProgressListener)
				}
			} ?: run {
				activity.hideLockedLoadingScreen()
				couldNotLoadFileAlert()
			}
		} else {
			print("Task failed")
			activity.hideLockedLoadingScreen()
			couldNotLoadFileAlert()
		}
	}
	
	/**
	 * Each of the three alerts pairs its OK action with the callback registration in init: it
	 * unregisters easyDensCallback and then leaves the screen.
	 */
	fun updateSuccessfulAlert() {
		val dialog = AlertDialog.Builder(activity)
		dialog.setTitle(activity.getString(R.string.update_successful_alert_title))
		dialog.setMessage(activity.getString(R.string.update_successful_alert_msg))
		dialog.setPositiveButton(android.R.string.ok) { _, _ ->
			activity.bluetoothEasyDensService.removeCallback(easyDensCallback)
			activity.navigateBack()
		}
		dialog.show()
	}
	
	fun updateFailedAlert() {
		val dialog = AlertDialog.Builder(activity)
		dialog.setTitle(activity.getString(R.string.update_failed_alert_title))
		dialog.setMessage(activity.getString(R.string.update_failed_alert_msg))
		dialog.setPositiveButton(android.R.string.ok) { _, _ ->
			activity.bluetoothEasyDensService.removeCallback(easyDensCallback)
			activity.navigateBack()
		}
		dialog.show()
	}
	
	fun couldNotLoadFileAlert() {
		val dialog = AlertDialog.Builder(activity)
		dialog.setTitle(activity.getString(R.string.update_download_failed_alert_title))
		dialog.setMessage(activity.getString(R.string.update_download_failed_alert_msg))
		dialog.setPositiveButton(android.R.string.ok) { _, _ ->
			activity.bluetoothEasyDensService.removeCallback(easyDensCallback)
			activity.navigateBack()
		}
		dialog.show()
	}
	
	/**
	 * Does nothing when the device has no address. The fields are cleared on the UI thread after
	 * the writes, so a second call writes nothing.
	 */
	fun updateVersionNumbersInDatabase() {
		easyDens.address?.let { address ->
			GlobalScope.launch {
				val dbName = "easyDens"
				val db = AppDatabase(activity, dbName)
				updatedFirmwareVersion?.let { db.easyDensDao().updateFirmwareRevision(address, it) }
				updatedSoftwareVersion?.let { db.easyDensDao().updateSoftwareRevision(address, it) }
				db.close()
				activity.runOnUiThread {
					updatedFirmwareVersion = null
					updatedSoftwareVersion = null
				}
			}
		}
	}
	
	/**
	 * Most overrides only call super; progress, completion, abort and error drive the loading
	 * screen, the alerts and the retry.
	 */
	val mDfuProgressListener: DfuProgressListenerAdapter = object : DfuProgressListenerAdapter() {
		override fun onDeviceConnecting(deviceAddress: String) {
			super.onDeviceConnecting(deviceAddress)
		}
		
		override fun onDeviceConnected(deviceAddress: String) {
			super.onDeviceConnected(deviceAddress)
		}

		override fun onDfuProcessStarting(deviceAddress: String) {
			super.onDfuProcessStarting(deviceAddress)
		}
		
		override fun onDfuProcessStarted(deviceAddress: String) {
			super.onDfuProcessStarted(deviceAddress)
		}
		
		override fun onEnablingDfuMode(deviceAddress: String) {
			super.onEnablingDfuMode(deviceAddress)
		}
		
		override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
			super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
			// Shows the raw percent number as the loading screen's progress text.
			activity.setLockedLoadingScreenProgress("$percent")
		}
		
		override fun onFirmwareValidating(deviceAddress: String) {
			super.onFirmwareValidating(deviceAddress)
		}

		override fun onDeviceDisconnecting(deviceAddress: String?) {
			super.onDeviceDisconnecting(deviceAddress)
		}
		
		override fun onDeviceDisconnected(deviceAddress: String) {
			super.onDeviceDisconnected(deviceAddress)
		}
		
		override fun onDfuCompleted(deviceAddress: String) {
			super.onDfuCompleted(deviceAddress)
			currentlyUpdating = false
			activity.hideLockedLoadingScreen()
			updateSuccessfulAlert()
			// After a successful install, the Bluetooth service scans again with true.
			activity.bluetoothEasyDensService.scan(true)
		}
		
		override fun onDfuAborted(deviceAddress: String) {
			super.onDfuAborted(deviceAddress)
			activity.hideLockedLoadingScreen()
			updateFailedAlert()
			currentlyUpdating = false
		}

		override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
			super.onError(deviceAddress, error, errorType, message)
			// On this error, retry the update with the software file
			if (error == 1029 && errorType == 3) {
				fileUrl = softwareFileUrl
				startEasyDensUpdate()
			} else {
				activity.hideLockedLoadingScreen()
				updateFailedAlert()
				currentlyUpdating = false
			}
		}
	}
	
	/**
	 * Placed after every property initializer, so firmwareVersionCallback and the listeners
	 * already exist when loadEasyDens starts the chain.
	 */
	init {
		this.address = address
		activity.bluetoothEasyDensService.addCallback(easyDensCallback)
		loadEasyDens()
	}
	
	/**
	 * Starts DFU straight from the given Uri, with no download, timeout or currentlyUpdating
	 * change.
	 */
	fun startUpdate(path: Uri) {
		activity.bluetoothEasyDensService.startUpdate(path, mDfuProgressListener)
	}
	
}
