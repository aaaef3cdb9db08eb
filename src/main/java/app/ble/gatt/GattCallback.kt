/*
 * Receives Android GATT callbacks and routes them into the repository's shared per-device state. A
 * connect registers the discovered device as connected, stores a measurement buffer and, for three
 * device types, a measuring session under its Bluetooth address, then starts service discovery.
 * Discovered characteristics, value changes and reads are then matched to a connected device by
 * its BluetoothDevice and handed to that device's session. A disconnect closes the gatt, tells the
 * session, and removes the device's entries from the repository's lists, maps and posted values.
 * Each event path first calls ensureBluetoothReady and drops the event when it returns false.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ble.device.BleDevice
import app.ble.device.MeasurementBuffer
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.DeviceType.ED1
import com.jalrezo.masterapp.enums.DeviceType.ED2
import com.jalrezo.masterapp.enums.DeviceType.ISPINDEL
import com.jalrezo.masterapp.enums.DeviceType.NONE
import com.jalrezo.masterapp.enums.DeviceType.RAPTPILL
import com.jalrezo.masterapp.enums.DeviceType.SMARTREF1
import com.jalrezo.masterapp.enums.DeviceType.TILT
import com.jalrezo.masterapp.enums.LogLevel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import coroutines.CoroutineLauncher
import util.DelayedRunner

class GattCallback(val repository: BluetoothRepository): BluetoothGattCallback() {

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // Drops the whole event when Bluetooth is not ready, before the gatt is even checked for
        // null.
        if (!repository.ensureBluetoothReady()) return

        val subtitle = gatt?.device?.name
        val logMessage = "$subtitle, Discovered services of device"

        if (gatt == null) return

        // Only devices that connectGatt already added to connectedDevices are handled, and
        // onServicesDiscovered fires only after connectGatt called discoverServices.
        val bleDevice = repository.connectedDevices.firstOrNull { it.bluetoothDevice == gatt.device } ?: return
        // Without a session the discovered services are ignored and no log line is written.
        val session = repository.getMeasuringSession(bleDevice) ?: return
        val physicalServices = gatt.services
        physicalServices?.forEach { physicalService ->
            val characteristics = physicalService.characteristics
            characteristics.forEach { physicalChar ->
                val serviceUUID = physicalService.uuid.toString()
                // Every characteristic of every service is forwarded together with its service
                // UUID as a string, so the session sees each characteristic once per discovery.
                session.onCharacteristicDiscovered(physicalChar, serviceUUID)
            }
        }
        repository.logger.log(logMessage, LogLevel.debug, "onServicesDiscovered", bleDevice.type)
    }

    override fun onConnectionStateChange(
        gatt: BluetoothGatt?,
        status: Int,
        newState: Int
    ) {
        super.onConnectionStateChange(gatt, status, newState)
        if (!repository.ensureBluetoothReady()) return

        // Only the connected and disconnected states change repository state; connecting and any
        // other value are just logged.
        when (newState) {
            BluetoothProfile.STATE_CONNECTING -> Log.v("LOG_BLE", "Connecting device ${gatt?.device?.name}")
            BluetoothProfile.STATE_CONNECTED -> {
                Log.v("LOG_BLE", "Connected device ${gatt?.device?.name}")
                // Readiness is checked a second time here, on top of the check at the start of the
                // callback.
                if (gatt != null && repository.ensureBluetoothReady()) connectGatt(gatt)
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                Log.v("LOG_BLE", "Disconnected device ${gatt?.device?.name}")
                if (gatt != null && repository.ensureBluetoothReady()) disconnectGatt(gatt)
            }
            else -> Log.v("LOG_BLE", "Undefined connection state device ${gatt?.device?.name}")
        }

    }

    private fun connectGatt(gatt: BluetoothGatt) {
        val scope = repository.scope
        val measuringSessions = repository.measuringSessions
        val measurementBuffers = repository.measurementBuffers
        val _status = repository.mutableStatus
        val _statusUpdates = repository.mutableStatusUpdates
        val _devices = repository.mutableConnectedDevices
        val scanStarted = repository.mutableScanStarted
        val logger = repository.logger
        val context = repository.context
        val dataStore = repository.dataStore
        val bluetoothStore = repository.bluetoothDataStore
        val connectedDevices = repository.connectedDevices
        val foundDevices = repository.discoveredDevices

        Log.v("BluetoothRepository", "Did connect")

        // Runs before the discovered-device lookup, so it runs on every connect, even one that is
        // rejected below.
        CoroutineLauncher.runBlocking { repository.onBatteryEmpty2() }

        for (device in foundDevices) {
            val name = device.bluetoothDevice.name
            Log.v("BluetoothRepository", "Did connect, in found devices: $name")
        }
        val foundDevice = foundDevices.firstOrNull { it.bluetoothDevice == gatt.device }
        // A device that connects without first appearing in the scan results is left connected but
        // is never registered or given a session.
        if (foundDevice == null) return

        val type = foundDevice.type
        val group = type.getDeviceGroup()

        // only one connected device per device group
        if (connectedDevices.isNotEmpty()) {
            // Example: if a device of group G is already connected and a second device of group G
            // connects, the second is disconnected and closed and nothing is registered for it.
            val deviceOfGroup = connectedDevices.any { x -> x.type.getDeviceGroup() == group }
            if (deviceOfGroup) {
                gatt.disconnect()
                gatt.close()
                return
            }
        }

        val log = "Connected device in foundDevices ${gatt.device?.name}"
        Log.v("LOG_BLE", log)

        // add new connected device
        val device = BleDevice(gatt.device, type, gatt)
        logger.log("Connected to device: ${gatt.device?.name}", LogLevel.debug, "didConnect(gatt)", type)
        // Only these two exact advertised names count as BL mode, which later skips initDevice for
        // the session.
        device.isInBLMode = gatt.device.name == "SRv01 rev01 BL" || gatt.device.name == "EasyUpdate"

        // --- per device stuff
        val baseLabel = when (device.type) {
            ED1 -> "EasyDens"
            ED2 -> "EasyDens 2"
            SMARTREF1 -> "SmartRef"
            TILT -> context.getString(string.tilt_hydrometer)
            RAPTPILL -> context.getString(string.rapt_pill)
            ISPINDEL -> context.getString(string.ispindel)
            NONE -> context.getString(string.bluetooth_device_unnamed)
        }
        // The advertised name wins; baseLabel is used only when the device reports no name.
        device.deviceInformation.name = gatt.device?.name ?: baseLabel

        val trackingIdentifier = device.type.getTrackingIdentifier()
        // Types with no tracking identifier leave the analytics user property unchanged.
        if (trackingIdentifier != null) {
            Firebase.analytics.setUserProperty("device_type", trackingIdentifier)
        }
        CoroutineLauncher.runBlocking { dispatchDeviceType(device, repository) }

        // The device is added and its list, status, status updates and scan flag are posted before
        // the session exists, so observers can see a device whose session is not set yet.
        connectedDevices.add(device)
        _devices.postValue(connectedDevices)
        _status.postValue(null)
        _statusUpdates.postValue(device)
        scanStarted.postValue(false)

        val bluetoothDevice = device.bluetoothDevice
        // Buffers and sessions are both keyed by the device address, which is also the key
        // disconnectGatt uses to remove them.
        measurementBuffers[bluetoothDevice.address] = MeasurementBuffer(device)

        // Only these three types get a session. Any other type is disconnected here and removed
        // again with its buffer above, before discoverServices is called.
        measuringSessions[bluetoothDevice.address] = when(device.type) {
            ED1 -> {
                val session = EasyDens1Service(
                    bluetoothDevice.address,
                    repository,
                    repository.analytics,
                    logger,
                    dataStore,
                    bluetoothStore,
                )
                session.densityRetries = 3
                // The ED1 task runs on the main looper 5000 ms after connecting, independent of
                // service discovery finishing.
                Handler(Looper.getMainLooper()).postDelayed(ED1ServiceTask(session, 3), 5000)
                session
            }
            ED2 -> {
                val session = EasyDens2Service(
                    bluetoothDevice.address,
                    repository,
                    repository.analytics,
                    logger,
                    dataStore,
                    bluetoothStore,
                )
                session.minValueCount = 11
                session
            }
            SMARTREF1 -> {
                val session = SmartRef1Service(
                    bluetoothDevice.address,
                    repository,
                    repository.analytics,
                    logger,
                    dataStore,
                    bluetoothStore,
                )
                session.continuousMeasurement = true
                session
            }
            else -> {
                gatt.disconnect()
                disconnectGatt(gatt)
                return
            }
        }
        // The session is stored before discovery starts, because onServicesDiscovered returns
        // early when no session can be found for the device.
        gatt.discoverServices()

        // setup measuring session

        val enableDeviceNotify = !device.isInBLMode
        if (enableDeviceNotify) {
            // initDevice is called right after discoverServices is requested, without waiting for
            // onServicesDiscovered.
            val session = repository.getMeasuringSession(device)
            session?.initDevice()
        }

        // Per-device sync runs in the repository scope and is given the same gatt that was just
        // connected.
        CoroutineLauncher.launch(scope) { ConnectedDeviceSync(device, repository, gatt)(this) }
    }

    private fun disconnectGatt(gatt: BluetoothGatt) {
        val scope = repository.scope
        val measuringSessions = repository.measuringSessions
        val measurementBuffers = repository.measurementBuffers
        val _status = repository.mutableStatus
        val _deviceStatus = repository.mutableDeviceStatus
        val _statusUpdates = repository.mutableStatusUpdates
        val _devices = repository.mutableConnectedDevices
        val _foundDevices = repository.mutableScanResults
        val logger = repository.logger

        Log.v("LOG_BLE", "Disconnected ${gatt.device?.name}")

        val connectedDevices = repository.connectedDevices
        // The device is matched by its gatt object rather than by BluetoothDevice; when no
        // connected device holds this gatt, the method does nothing at all.
        val device = connectedDevices.firstOrNull { it.gatt == gatt }
        if (device != null) {
            logger.log("Disconnected from device: ${gatt.device?.name}", LogLevel.debug, "didDisconnect(gatt)", device.type)
            // Both the stored gatt and the passed one are closed, then the stored reference is
            // cleared so later code finds no gatt on this device.
            device.gatt?.close()
            gatt.close()
            device.gatt = null
            val session = repository.getMeasuringSession(device)
            // The session is told about the disconnect while it is still in measuringSessions,
            // before it is removed from that map by address below.
            session?.onDisconnected()

            val address = device.bluetoothDevice.address
            Log.d("BluetoothRepository", "removeDevice - ${device.type} at address: $address")
            // All cleanup below is keyed by the same address used when connectGatt created the
            // buffer and session.
            repository.removeFilteredAddress(device.bluetoothDevice.address)
            repository.removeWarning(device.bluetoothDevice.address, null)
            measurementBuffers.remove(device.bluetoothDevice.address)
            measuringSessions.remove(device.bluetoothDevice.address)

            connectedDevices.remove(device)
            _devices.postValue(connectedDevices)

            val foundDevices = repository.discoveredDevices
            // Removing the device from the scan results means it must be discovered again before
            // connectGatt will accept a later connect.
            foundDevices.removeAll { it.bluetoothDevice == device.bluetoothDevice }
            _foundDevices.postValue(foundDevices)
            _statusUpdates.postValue(null)

            // Mirrors connect in reverse: status now carries the removed device, while device
            // status and status updates are cleared.
            _deviceStatus.postValue(null)
            _status.postValue(device)

            // The clear action runs 500 ms after the disconnect, in the repository scope.
            DelayedRunner.runDelayed(scope, 500) { RepositoryClearAction(repository, 4).invoke() }
            Log.v("LOG_BLE", "Removed device $device")
        }
    }

    // region characteristics
    private fun handleCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray?
    ) {
        // Shared by both onCharacteristicChanged overloads; events for devices not in
        // connectedDevices, or with a null value, are dropped.
        if (!repository.ensureBluetoothReady()) return
        val logger = repository.logger
        if (gatt == null) return
        if (characteristic == null) return
        val bytes = value ?: return
        val bleDevice = repository.connectedDevices.firstOrNull { it.bluetoothDevice == gatt.device } ?: return
        logger.log("${gatt.device?.name}, characteristic change: ${characteristic.uuid?.toString()}", LogLevel.debug, "handleCharacteristicChanged", bleDevice.type)
        val session = repository.getMeasuringSession(bleDevice)
        // With no session for the device, the change is logged but goes nowhere.
        session?.onCharacteristicChanged(gatt, characteristic, bytes)
    }

    /**
     * Used only below API 33, where the value is read from the characteristic itself.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // intentionally left out for version 33+

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        super.onCharacteristicChanged(gatt, characteristic)
        // Returning early on API 33 and up keeps each change handled once, through the overload
        // that carries the value.
        handleCharacteristicChanged(gatt, characteristic, characteristic?.value)
    }

    /**
     * On API 33 and up this overload delivers the changed bytes directly.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        super.onCharacteristicChanged(gatt, characteristic, value)
        handleCharacteristicChanged(gatt, characteristic, value)
    }

    /**
     * Shared by both onCharacteristicRead overloads; the read status is forwarded unchanged to the
     * session.
     */
    private fun handleCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray?,
        status: Int
    ) {
        if (!repository.ensureBluetoothReady()) return
        val logger = repository.logger
        if (gatt == null) return
        if (characteristic == null) return
        // A null value drops the read entirely, so the session never sees its status.
        val bytes = value ?: return
        val bleDevice = repository.connectedDevices.firstOrNull { it.bluetoothDevice == gatt.device } ?: return
        logger.log("${gatt.device?.name}, read characteristic: ${characteristic.uuid?.toString()}", LogLevel.debug, "handleCharacteristicsRead", bleDevice.type)
        val session = repository.getMeasuringSession(bleDevice)
        session?.onCharacteristicRead(gatt, characteristic, bytes, status)
    }


    /**
     * Below API 33 the read bytes come from the characteristic's value.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // intentionally left out for version 33+

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        super.onCharacteristicRead(gatt, characteristic, status)
        handleCharacteristicRead(gatt, characteristic, characteristic?.value, status)
    }

    /**
     * On API 33 and up the read bytes arrive as a parameter instead.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, value, status)
        handleCharacteristicRead(gatt, characteristic, value, status)
    }
    //endregion


}
