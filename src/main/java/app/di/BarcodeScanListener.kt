/*
 * Handles the result of a barcode detection run on one camera frame. A failed task, an empty
 * result or a barcode without a usable raw value closes the frame at once. Otherwise the first
 * barcode's raw value is looked up through the fragment's camera view model. The result is
 * observed with a BarcodeScanHandler, which receives the frame instead of it being closed here.
 * The fragment's checkForExisting navigation argument only changes the last number given to that
 * handler.
 */
package app.di

import android.util.Log
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.ScanBarcodeFragment
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class BarcodeScanListener(
    val callback: ImageProxy,
    val fragment: ScanBarcodeFragment
) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) {
        // A failed detection has no result to read, so the frame is released and nothing is looked
        // up.
        if (!task.isSuccessful) {
            callback.close()
            return
        }
        val barcodeList = task.result as List<*>
        // Only the first detected barcode counts. An empty list gives null here, which ends in the
        // frame being closed below.
        val barcode = barcodeList.firstOrNull() as Barcode?
        val rawValue: String? = barcode?.rawValue
        if (rawValue != null && rawValue.isNotEmpty()) {
            Log.d("ImageScanner", "scanned code: $rawValue")
            val existingBarcode = fragment.navArgs.checkForExisting
            val viewModel = fragment.cameraViewModel
            // Both branches observe the same lookup, tied to the fragment's view lifecycle. They
            // differ only in the handler's last argument: 0 when checkForExisting is true, 1 when
            // it is false.
            if (existingBarcode) {
                viewModel.findByBarcode(rawValue).observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(
                        7,
                        BarcodeScanHandler(
                            fragment,
                            rawValue,
                            callback,
                            0
                        )
                    )
                )
            } else {
                viewModel.findByBarcode(rawValue).observe(
                    fragment.viewLifecycleOwner,
                    ObserverAdapter(
                        7,
                        BarcodeScanHandler(
                            fragment,
                            rawValue,
                            callback,
                            1
                        )
                    )
                )
            }
        } else {
            // A null or empty raw value is treated like finding no barcode.
            callback.close()
        }
    }
}
