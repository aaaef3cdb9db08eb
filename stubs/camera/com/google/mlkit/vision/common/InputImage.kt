// Stand-in for ML Kit's input image (com.google.mlkit.vision.common.InputImage): a camera frame
// and its rotation, handed to the barcode scanner stand-in.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val image: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage = InputImage(image, rotationDegrees)
    }
}
