package app.di

import android.util.Log
import app.measure.ObserverAdapter
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.ScanSession

class BarcodeScanListener(
    val callback: ScanSession,
    val fragment: ScanBarcodeFragment
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // task.result throws if the task failed, so this listener only gets a value from a
        // successful task.
        val barcodeList = task.result as List<*>
        // Only the first detected code is used; an empty list gives null and ends in close().
        val barcode = barcodeList.firstOrNull() as com.google.mlkit.vision.barcode.common.Barcode?
        val rawValue: String?
        if (barcode != null) {
            val source = barcode.a
            // The raw value sits in one of two backing representations
            rawValue = when (source.a) {
                0 -> (source.b as zzyb).zzm()
                else -> (source.b as zzu).zzb
            }
        } else {
            rawValue = null
        }
        // A null or empty value closes the session without any lookup.
        if (rawValue != null && rawValue.isNotEmpty()) {
            Log.d("ImageScanner", "scanned code: $rawValue")
            val existingBarcode = fragment.navArgs.value.checkForExisting
            val viewModel = fragment.cameraViewModel.value
            // Both branches run the same lookup. Only the last handler argument differs: 0 when
            // checkForExisting is set, 1 otherwise.
            if (existingBarcode) {
                // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view
                // is destroyed.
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
            callback.close()
        }
    }
}
