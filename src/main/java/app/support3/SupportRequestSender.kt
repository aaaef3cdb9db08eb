/*
 * Gathers a support form and sends it as a Zendesk request, uploading attachments through the
 * Support SDK. The public createSupportRequest turns nullable form fields into a
 * ContactSupportRequest and launches SubmitRequestCoroutine on io, handing it this sender, the
 * chosen devices and the context. Progress is posted to attachmentProvider, which uiResource
 * mirrors as a StateFlow. supportSettings mirrors the connected BLE devices the same way.
 */
package app.support3

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ble.device.BleDevice
import app.ble.gatt.BluetoothRepository
import app.data.model.Device
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.ui.devices.Resource
import app.ui.widgets.AppUtils
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.enums.JalreZoApp
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.support.CreateRequest
import zendesk.support.Support

class SupportRequestSender(
  val logRepository: LogRepository,
  bluetoothProvider: BluetoothRepository,
  private val styleDeviceDaoHolder: StyleDeviceDaoHolder
) : BaseViewModel() {

  private val connectedDevices = bluetoothProvider.connectedDevicesLiveData

  val attachmentProvider = MutableLiveData<Resource<Unit>?>()

  /**
   * With Eagerly, collection starts at once in viewModelScope, so a value posted before any UI
   * collects is kept as the latest one. Null means nothing has been posted yet.
   */
  val uiResource = attachmentProvider.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * This starts as an empty list until the live data emits connected devices.
   */
  val supportSettings = connectedDevices.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /**
   * Sends the form in the background; its progress and outcome arrive in attachmentProvider.
   */
  fun createSupportRequest(
    context: Context,
    name: String?,
    email: String?,
    subject: String?,
    description: String?,
    includeLogs: Boolean,
    photos: List<Uri>,
    devices: List<BleDevice>
  ) {
    // Null fields become empty strings, so the request always carries non-null text.
    val request = ContactSupportRequest(name.orEmpty(), email.orEmpty(), subject.orEmpty(), description.orEmpty(), includeLogs, photos)
    viewModelScope.launch(io) {
      SubmitRequestCoroutine(this@SupportRequestSender, request, devices, context)()
    }
  }

  suspend fun uploadAttachment(file: File, mimeType: String): String? {
    // The coroutine is resumed through the continuation handed to UploadAttachmentCallback, or with null when no upload provider exists.
    return suspendCancellableCoroutine { continuation ->
      val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
      // Without an upload provider, the caller gets null at once instead of waiting on a callback
      // that would never come.
      if (uploadProvider == null) {
        continuation.resume(null)
        return@suspendCancellableCoroutine
      }
      // The file's own name is also used as the attachment name.
      uploadProvider?.uploadAttachment(
        file.name,
        file,
        mimeType,
        UploadAttachmentCallback(continuation, this, file)
      )
    }
  }

  suspend fun createSupportRequest(
    devices: List<BleDevice>,
    request: ContactSupportRequest,
    attachments: List<String>
  ) {
    val deviceAddresses = devices.map { it.bluetoothDevice.address }

    // Addresses with no stored record are dropped. If none match, including when no devices were
    // passed, every stored device is queried instead.
    val storedDevices = deviceAddresses.mapNotNull { bluetoothAddress ->
      styleDeviceDaoHolder.get(bluetoothAddress) as Device?
    }.ifEmpty {
      // fall back to all stored devices, most recently connected first
      val deviceDao = styleDeviceDaoHolder.dao as AppDaoImpl
      // The query has no bind arguments, and it runs outside a transaction through CoroutinesRoom.
      val query = RoomSQLiteQuery.acquire("SELECT * FROM device ORDER BY lastConnectedAt DESC", 0)
      val cancellationSignal = CancellationSignal()
      @Suppress("UNCHECKED_CAST")
      CoroutinesRoom.execute(
        deviceDao.database as AppDatabase_Impl,
        false,
        cancellationSignal,
        DeviceQueryCallable(deviceDao, query, 1)
      ) as List<Device>
    }

    // The user's text comes first, followed by a blank line. The diagnostic block below is added
    // only when includeLogs is set.
    var description = "${request.description}\n\n"
    if (request.includeLogs) {
      description += "PLEASE DO NOT DELETE THE FOLLOWING LINES ///\n\n"

      description += "App Version Name: 5.6.0 (560) ///\n"
      storedDevices.forEachIndexed { index, device ->
        val isMultiDevice = storedDevices.size > 1
        description += run {
          val deviceString = device.deviceType.deviceName(AppUtils.getAppContext())
          // For example, two stored devices give "Device #1: …" and "Device #2: …", since inc()
          // makes the zero-based index one-based. A single device gives "Connected device: …".
          if (isMultiDevice) "\nDevice #${index.inc()}: $deviceString\n" else "\nConnected device: $deviceString\n"
        }
        // A missing serial number or firmware version is written as N/A.
        description += "Serial Number: ${device.serialNumber ?: "N/A"} ///\n"
        description += "Firmware Version: ${device.firmwareVersion ?: "N/A"} ///\n"
      }
      description += "\nDevice OS: Android ///\n"
      description += "Android SDK: ${Build.VERSION.SDK_INT} ///\n"
      description += "Device Manufacturer: ${Build.MANUFACTURER} ///\n"
      description += "Device Model: ${Build.MODEL} ///\n"
      // Name and email are only copied into the description inside this block.
      description += "Name: ${request.name}\n"
      description += "Email: ${request.email}\n"
    }

    // If no provider exists, the safe call below skips createRequest entirely, and
    // CreateRequestCallback is never invoked.
    val provider = Support.INSTANCE.provider()?.requestProvider()
    val createRequest = CreateRequest().apply {
      subject = request.subject
      setDescription(description)

      // tag requests coming from the app
      tags = listOf("app:${JalreZoApp.currentBundleId}")

      this.attachments = attachments
    }
    // The callback receives the stored devices resolved above, not the raw BLE list.
    provider?.createRequest(
      createRequest,
      CreateRequestCallback(this, storedDevices)
    )

  }



}
