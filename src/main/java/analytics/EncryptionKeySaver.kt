package analytics

import android.util.Base64
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.jalrezo.masterapp.MasterApp

// Stores the Base64 form of the key bytes under "<packageName>.encryptionKey.<keySuffix>".
internal fun encryptionKeySaver(
    keySuffix: String,
    encryptedKeyBytes: ByteArray,
): suspend (MutablePreferences) -> Unit = { preferences ->
    val pkg = MasterApp.appContext.packageName
    val key = stringPreferencesKey("$pkg.encryptionKey.$keySuffix")
    val encodedKey = Base64.encodeToString(encryptedKeyBytes, Base64.DEFAULT)
    preferences[key] = encodedKey
}
