/*
 * Models one firmware release document from Firestore. Each property is bound to a snake_case
 * field by @PropertyName and defaults to null, so a missing field leaves it unset. description()
 * picks German or English text from the device locale, and getCorrectMinAppVersion() picks the
 * minimum app version for whichever app AppStateAccessor reports as running.
 */
package com.jalrezo.masterapp.firebase.models

import com.google.firebase.firestore.PropertyName
import com.google.firebase.Timestamp
import androidx.annotation.Keep
import app.brewing.AppStateAccessor
import com.jalrezo.masterapp.enums.JalreZoApp
import java.util.Locale

@Keep
data class FirmwareVersionData(
    @JvmField
    @PropertyName("description_de")
    val descriptionDE: String? = null,
    @JvmField
    @PropertyName("description_en")
    val descriptionEN: String? = null,
    @JvmField
    @PropertyName("software_file_url")
    val softwareFileUrl: String? = null,
    @JvmField
    @PropertyName("software_version")
    val softwareVersion: String? = null,
    @JvmField
    @PropertyName("timestamp")
    val timestamp: Timestamp? = null,
    @JvmField
    @PropertyName("min_android_versions")
    val minAndroidVersions: MinAndroidVersions? = null
) {
    /**
     * Any language other than German gets the English text, and a missing text returns null
     * without falling back to the other language.
     */
    fun description(): String? =  if (Locale.getDefault().language == "de") descriptionDE else descriptionEN

    // Falls back to a version no app can reach when no minimum is set for the running app
    fun getCorrectMinAppVersion(): String = when (AppStateAccessor.getCurrentApp()) {
        JalreZoApp.masterApp ->     minAndroidVersions?.masterapp
        JalreZoApp.brewMeister ->     minAndroidVersions?.brewmeister
        JalreZoApp.wineMeister ->   minAndroidVersions?.winemeister
        // Enum and field names differ here and on the next line: proofMeister reads
        // distillerymeister, and labMeister reads smartref.
        JalreZoApp.proofMeister ->  minAndroidVersions?.distillerymeister
        JalreZoApp.labMeister ->   minAndroidVersions?.smartref
        JalreZoApp.reefMeister -> minAndroidVersions?.reefmeister
        JalreZoApp.coffeeMeister -> minAndroidVersions?.coffeemeister
        JalreZoApp.petcareMeister -> minAndroidVersions?.petcaremeister
    } ?: "999.999.999"
}
