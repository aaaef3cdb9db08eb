package app.di

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.jalrezo.masterapp.ScanBarcodeFragment

/**
 * Hands each camera frame to the fragment's barcode scanner. BarcodeScanListener takes the result
 * and closes the frame when it holds no code, so the next frame comes.
 */
internal class BarcodeImageAnalyzer(private val fragment: ScanBarcodeFragment) : ImageAnalysis.Analyzer {
    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        val scanner = fragment.barcodeScanner
        if (mediaImage == null || scanner == null) {
            image.close()
            return
        }
        scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnCompleteListener(BarcodeScanListener(image, fragment))
    }
}
