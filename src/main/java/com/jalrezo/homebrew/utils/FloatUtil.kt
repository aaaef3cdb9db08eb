package com.jalrezo.homebrew.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 32-bit floats as the EasyDens Gen2 sends them: four little-endian bytes.
 */
object FloatUtil {
    /**
     * NaN when the bytes are missing or fewer than four.
     */
    fun byteArrayToFloat2(bytes: ByteArray?): Double {
        if (bytes == null || bytes.size < 4) return Double.NaN
        return ByteBuffer.wrap(bytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).float.toDouble()
    }

    fun floatToByteArray(value: Float): ByteArray {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array()
    }
}
