/*
 * Holds one firmware release record in a newer layout, built from an id and a field map. Minimum
 * app versions arrive as a nested map keyed by app name, and the description is chosen by device
 * language as in FirmwareVersion.
 */
package com.jalrezo.homebrew.models.firebase

import com.google.firebase.Timestamp

import java.util.HashMap
import java.util.Locale

class FirmwareVersionV2(id: String?, hashMap: Map<String, Any>?) {

    var id: String? = null
    var bootloader_file_url: String? = null
    var bootloader_version: String? = null
    var software_file_url: String? = null
    var software_version: String? = null
    var min_ios_version_masterapp: String? = null
    var min_ios_version_brewmeister: String? = null
    var min_ios_version_smartref: String? = null
    var min_ios_version_winemeister: String? = null
    var min_ios_version_distillerymeister: String? = null
    var timestamp: Timestamp? = null
    var description_en: String? = null
    var description_de: String? = null

    init {
        this.id = id
        if (hashMap != null) {
            this.bootloader_file_url = hashMap["bootloader_file_url"] as? String
            this.bootloader_version = hashMap["bootloader_version"] as? String
            this.software_file_url = hashMap["software_file_url"] as? String
            this.software_version = hashMap["software_version"] as? String
            // The nested entry is kept only if it is a java.util.HashMap; any other map type or a
            // missing entry leaves all five minimum-version fields null.
            val hm = hashMap["min_android_versions"] as? HashMap<*, *>
            if (hm != null) {
                // These use unsafe casts, so a null entry gives null but a non-string value throws
                // ClassCastException out of the constructor.
                this.min_ios_version_masterapp = hm["masterapp"] as String?
                this.min_ios_version_brewmeister = hm["brewmeister"] as String?
                this.min_ios_version_smartref = hm["smartref"] as String?
                this.min_ios_version_winemeister = hm["winemeister"] as String?
                this.min_ios_version_distillerymeister = hm["distillerymeister"] as String?
            }
            this.timestamp = hashMap["timestamp"] as? Timestamp
            this.description_en = hashMap["description_en"] as? String
            this.description_de = hashMap["description_de"] as? String
        }
    }

    fun description(): String? {
        return when (Locale.getDefault().language) {
            "de" -> description_de
            "en" -> description_en
            else -> description_en
        }
    }
}
