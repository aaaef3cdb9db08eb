/*
 * Converts between byte arrays and integer values, and joins byte chunks into one array. Byte
 * order differs by method: getUInt32 and the short helpers are little-endian, while toByteArray,
 * fromByteArray and toUnsignedInt use ByteBuffer's default big-endian order.
 */
package com.jalrezo.homebrew.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList

class ByteUtil {
    companion object {
        /**
         * Adds up the chunk lengths first so the buffer is allocated once, then copies the chunks
         * in list order; [1,2] and [3] give [1,2,3].
         */
        fun byteArraysToOneArray(bytesArray: ArrayList<ByteArray>): ByteArray {
            if (bytesArray.size == 0) {
                return ByteArray(0)
            }

            var size = 0
            for (bytes in bytesArray) {
                size += bytes.size
            }

            if (size == 0) {
                return ByteArray(0)
            }

            val byteBuffer: ByteBuffer = ByteBuffer.allocate(size)

            for (bytes in bytesArray) {
                byteBuffer.put(bytes)
            }

            return byteBuffer.array()
        }

        // region Helper
        fun byteAsULong(b: Byte): Long {
            // Masking with 0xFF removes sign extension, so byte -1 becomes 255.
            return (b.toLong()) and 0xFF
        }

        // Little-endian unsigned 32-bit value from the first four bytes
        fun getUInt32(bytes: ByteArray): Long {
            val b1 = byteAsULong(bytes[0])
            val b2 = byteAsULong(bytes[1])
            val b3 = byteAsULong(bytes[2])
            val b4 = byteAsULong(bytes[3])

            return b1 or (b2 shl 8) or (b3 shl 16) or (b4 shl 24)
        }

        fun toByteArray(value: Int): ByteArray {
            return ByteBuffer.allocate(4).putInt(value).array()
        }

        fun fromByteArray(bytes: ByteArray): Int {
            // Reads the first four bytes as big-endian and throws BufferUnderflowException if
            // there are fewer than four.
            return ByteBuffer.wrap(bytes).int
        }

        /**
         * Puts four zero bytes in front and reads a big-endian Long, so 00 00 01 00 gives 256.
         * Fewer than four bytes leave zeros at the end, which shifts the value: 01 00 gives
         * 16777216. More than four bytes overflow the 8-byte buffer.
         */
        fun toUnsignedInt(bytes: ByteArray): Long {
            val byteBuffer: ByteBuffer = ByteBuffer.allocate(8)
            byteBuffer.put(byteArrayOf(0x00, 0x00, 0x00, 0x00))
            byteBuffer.put(bytes)
            byteBuffer.position(0)
            return byteBuffer.getLong()
        }

        fun shortToByteArray(value: Short): ByteArray {
            val byteArray = ByteArray(Short.SIZE_BYTES)
            val buffer = ByteBuffer.allocate(byteArray.size)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(value)
            return buffer.array()
        }

        /**
         * Any length other than two returns 0. Bytes 34 12 give 0x1234.
         */
        fun byteArrayToShort(byteArray: ByteArray): Short {
            if (byteArray.size != 2) {
                return 0
            }

            val buffer = ByteBuffer.allocate(2)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.put(byteArray[0])
            buffer.put(byteArray[1])

            // The absolute index is needed here because the two put calls moved the position to
            // the end of the buffer.
            return buffer.getShort(0)
        }

        // endregion
    }
}
