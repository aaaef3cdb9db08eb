/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5PADDING, using a key string that
 * SharedPreferencesUtil reads through an Activity. When no Activity is passed, both functions fall
 * back to MainActivity.instance and build the same key and IV. Each returns null instead of
 * throwing when there is no activity, no key, or the cipher fails. Bytes from encrypt round-trip
 * through decrypt only while the stored key stays the same.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity
import com.jalrezo.homebrew.MainActivity
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoUtil {
    companion object{
        fun encrypt(value:ByteArray, act: Activity? = null): ByteArray? {
            var activity = act
            if(activity == null){
                activity = MainActivity.instance
            }
            // Without an activity the key cannot be read, so the function falls through to null.
            if(activity != null){
                val sharedKey = SharedPreferencesUtil.readCryptoSharedKey(activity)
                if(sharedKey != null){
                    try {
                        val ivParameterSpec = IvParameterSpec(ByteArray(16))
                        // The key string's bytes are used directly as the AES key, so their length
                        // must be 16, 24 or 32 bytes. Any other length makes init throw, and the
                        // catch below turns that into a null result.
                        val skeySpec = SecretKeySpec(sharedKey.toByteArray(), "AES")
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
                        // PKCS5 padding makes the output a non-empty multiple of 16 bytes, even
                        // for empty input.
                        val encrypted = cipher.doFinal(value)
                        return encrypted
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            return null
        }

        fun decrypt(encrypted: ByteArray?, act:Activity? = null): ByteArray? {
            // A null input returns before any key lookup.
            if(encrypted == null){
                return null
            }
            var activity = act
            if(activity == null){
                activity = MainActivity.instance
            }
            if(activity != null){
                val sharedKey = SharedPreferencesUtil.readCryptoSharedKey(activity)
                if(sharedKey != null){
                    try {
                        val ivParameterSpec = IvParameterSpec(ByteArray(16))
                        val skeySpec = SecretKeySpec(sharedKey.toByteArray(), "AES")
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
                        // A wrong key or corrupted data usually fails here with a padding
                        // exception, which is logged and mapped to null.
                        val original = cipher.doFinal(encrypted)
                        return original
                    } catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }
}
