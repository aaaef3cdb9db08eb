/*
 * Converts between numbers, byte arrays and hex text for the payloads. Four-byte ints are built
 * and read with ByteBuffer, while floats and unsigned values are handed to the library utilities.
 */
package util

import com.jalrezo.homebrew.utils.ByteUtil
import com.jalrezo.homebrew.utils.FloatUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Byte helpers for the instruments' GATT payloads. Numbers travel little-endian, as the legacy
 * app's FloatUtil and ByteUtil read and write them.
 */
object ByteConverter {
    @JvmStatic
    fun floatToBytes(value: Float): ByteArray = FloatUtil.floatToByteArray(value)

    @JvmStatic
    fun concatenate(parts: List<ByteArray>): ByteArray = ByteUtil.byteArraysToOneArray(ArrayList(parts))
}

fun concatBytes(parts: List<ByteArray>): ByteArray = ByteConverter.concatenate(parts)

fun concatBytes(vararg parts: ByteArray): ByteArray = ByteConverter.concatenate(parts.toList())

/**
 * from is inclusive and to is exclusive; out-of-range bounds throw.
 */
fun ByteArray.sliceBytes(from: Int, to: Int): ByteArray = copyOfRange(from, to)

fun Int.toBytes(): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this).array()

/**
 * copyOf(4) pads a shorter array with zeros and drops bytes past the fourth, so the two bytes 01
 * 02 read as 513.
 */
fun ByteArray.toIntValue(): Int = ByteBuffer.wrap(copyOf(4)).order(ByteOrder.LITTLE_ENDIAN).int

fun ByteArray.toFloatValue(): Float = FloatUtil.byteArrayToFloat2(this).toFloat()

fun ByteArray.decodeFloat(): Double = FloatUtil.byteArrayToFloat2(this)

fun ByteArray.decodeUInt32(): Long = ByteUtil.getUInt32(this)

fun ByteArray.decodeUShort(): UShort = ByteUtil.byteArrayToShort(copyOf(2)).toUShort()

fun ByteArray.toUShort(): UShort = decodeUShort()

/**
 * A negative byte prints as its unsigned value, so -1 gives "ff".
 */
fun ByteArray.toHexString(): String = joinToString(" ") { "%02x".format(it) }

object HexUtils {
    @JvmStatic
    fun toHexList(bytes: ByteArray): List<String> = bytes.map { "%02x".format(it) }
}

/**
 * The float's little-endian bytes as hex text, e.g. 1.0f gives "0000803f".
 */
fun Float.toHex(): String = ByteConverter.floatToBytes(this).joinToString("") { "%02x".format(it) }

/**
 * Takes two hex digits per byte, so "0aff" gives the bytes 10 and -1.
 */
fun fromHex(hex: String): ByteArray = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
