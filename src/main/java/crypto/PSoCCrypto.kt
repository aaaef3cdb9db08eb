package crypto

import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The instruments' payload encryption: AES/CBC with PKCS5 padding and a zero IV, keyed per device
 * (the legacy app's CryptoUtil uses the same scheme). A failure is logged and gives null.
 */
private fun runCipher(mode: Int, value: ByteArray, key: ByteArray, logRepository: LogRepository): ByteArray? =
    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
        cipher.doFinal(value)
    } catch (e: Exception) {
        logRepository.log("Cipher failed: ${e.message}", LogLevel.error, "PSoCCrypto", null)
        null
    }

fun encryptPSoCValue(value: ByteArray, key: ByteArray, logRepository: LogRepository): ByteArray? =
    runCipher(Cipher.ENCRYPT_MODE, value, key, logRepository)

fun decryptPSoCValue(value: ByteArray, key: ByteArray, logRepository: LogRepository): ByteArray? =
    runCipher(Cipher.DECRYPT_MODE, value, key, logRepository)

/**
 * Values of the SmartRef and of the device-control service are encrypted in whole cipher blocks;
 * anything else arrives in the clear.
 */
fun ByteArray.decryptBytesIfNeeded(key: ByteArray, logRepository: LogRepository): ByteArray? =
    if (isNotEmpty() && size % 16 == 0) decryptPSoCValue(this, key, logRepository) else this

/**
 * The device-control values (LED, stand-by) with the key derived from the serial numbers.
 */
object ColorUtils {
    @JvmStatic
    fun prepareByteArrayForTransmission(value: ByteArray, key: ByteArray, logRepository: LogRepository): ByteArray? =
        encryptPSoCValue(value, key, logRepository)

    @JvmStatic
    fun processByteArrayForTransmission(value: ByteArray, key: ByteArray, logRepository: LogRepository): ByteArray? =
        value.decryptBytesIfNeeded(key, logRepository)
}
