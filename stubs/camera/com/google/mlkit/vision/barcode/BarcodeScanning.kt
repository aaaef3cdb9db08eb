// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode) as the scan sheet calls
// it: the machine has no camera, so the scanner reads the code held up to it (BarcodeScanning.holdUp)
// in each frame it is given, and finds nothing while no code is held up.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeScannerOptions private constructor() {
    class Builder {
        fun build(): BarcodeScannerOptions = BarcodeScannerOptions()
    }
}

class BarcodeScanner internal constructor() : java.io.Closeable {
    private var closed = false

    /** The codes in [image]: the one held up to the camera, if any. */
    fun process(image: InputImage): Task<List<Barcode>> {
        if (closed) return Tasks.forException(IllegalStateException("This detector is already closed!"))
        return Tasks.forResult(BarcodeScanning.heldUp?.let { listOf(Barcode(it)) } ?: emptyList())
    }

    override fun close() {
        closed = true
    }
}

object BarcodeScanning {
    @Volatile
    internal var heldUp: String? = null

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner()

    /** Holds [code] up to the camera (null takes it away). */
    @JvmStatic
    fun holdUp(code: String?) {
        heldUp = code
    }
}
