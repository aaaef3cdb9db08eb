/*
 * Sends a zero adjustment command to an ED2 device. It takes the first stored zero adjustment
 * value and adds the offset given at construction. The payload is a leading byte 8, then that sum
 * as a float, then a gain of 1.0 as a float. If fewer than two adjustment values have been
 * received, it logs an error and posts an alert instead. Nothing happens when the service has no
 * device.
 */
package app.ble.gatt;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.enums.LogLevel;
import com.jalrezo.masterapp.error.ED2ErrorCodes$ZeroAdjustment;

import conversion.ByteConverter;
import bytes.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public final class ED2ZeroAdjustmentTask implements Runnable {
    public final EasyDens2Service service;
    /**
     * Added to the stored value, not used on its own. The local float on the success path shadows
     * this name.
     */
    public final double offset;

    public ED2ZeroAdjustmentTask(EasyDens2Service service, double offset) {
        this.service = service;
        this.offset = offset;
    }

    @Override
    public final void run() {
        EasyDens2Service easyDens2Service = this.service;
        BLEDevice device = easyDens2Service.getDevice();

        if (device != null) {
            List bytes = device.zeroAdjustmentData;
            // At least two stored values are required although only the first is read. An empty or
            // one-element list takes the error path.
            if (bytes.size() >= 2) {
                // Example: a stored value of 0.25 and an offset of -0.05 give 0.2, narrowed to
                // float before encoding and logging.
                float offset = (float) (((Number)bytes.get(0)).doubleValue() + this.offset);
                byte[] offsetPayload = ByteConverter.floatToBytes(offset);
                byte[] gainPayload = ByteConverter.floatToBytes((float) 1);
                ArrayList<byte[]> payloadParts = new ArrayList<>();
                payloadParts.add(new byte[]{(byte) 8});
                payloadParts.add(offsetPayload);
                payloadParts.add(gainPayload);
                // The parts are joined in this order: code byte, offset, gain. The byte order
                // within each float is whatever ByteConverter.floatToBytes produces.
                byte[] payload = ByteUtils.concatenate(payloadParts);
                easyDens2Service.logRepository
                        .log(device.bluetoothDevice.getName() + ", ED 2 | Set Zero Adjustment with offset: " + offset + ", gain: 1.0", LogLevel.debug, "EasyDens2Service", device.type);
                easyDens2Service.sendCommand(false, payload, "");

            } else {
                ED2ErrorCodes$ZeroAdjustment didntReceiveAdjustmentValues = ED2ErrorCodes$ZeroAdjustment.didntReceiveAdjustmentValues;
                easyDens2Service.logRepository.log(device.bluetoothDevice.getName() + ", ED 2 | Set Zero Adjustment, Error Code: " + didntReceiveAdjustmentValues.getValue(), LogLevel.error, "EasyDens2Service", device.type);
                easyDens2Service.bluetoothProvider.postAlert(device, didntReceiveAdjustmentValues);
            }
        }
    }
}
