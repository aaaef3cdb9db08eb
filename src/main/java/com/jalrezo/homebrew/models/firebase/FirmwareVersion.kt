/*
 * Holds one firmware release record built from an id and a field map, such as a Firebase
 * document's data, and picks its description by device language.
 */
package com.jalrezo.homebrew.models.firebase

import com.google.firebase.Timestamp

import java.util.Locale

class FirmwareVersion(id: String?, hashMap: Map<String, Any>?) {

    var id: String? = null
    var bootloader_file_url: String? = null
    var bootloader_version: String? = null
    var software_file_url: String? = null
    var software_version: String? = null
    var android_versions: ArrayList<String>? = arrayListOf()
    var ios_versions: ArrayList<String>? = arrayListOf()
    var timestamp: Timestamp? = null
    var description_en: String? = null
    var description_de: String? = null

    init {
        this.id = id
        // Every field is read with a safe cast, so a missing or differently typed entry leaves it
        // null; when the whole map is null the version lists keep their empty defaults instead.
        if (hashMap != null) {
            this.bootloader_file_url = hashMap["bootloader_file_url"] as? String
            this.bootloader_version = hashMap["bootloader_version"] as? String
            this.software_file_url = hashMap["software_file_url"] as? String
            this.software_version = hashMap["software_version"] as? String
            @Suppress("UNCHECKED_CAST")
            this.android_versions = hashMap["android_versions"] as? ArrayList<String>
            @Suppress("UNCHECKED_CAST")
            this.ios_versions = hashMap["ios_versions"] as? ArrayList<String>
            this.timestamp = hashMap["timestamp"] as? Timestamp
            this.description_en = hashMap["description_en"] as? String
            this.description_de = hashMap["description_de"] as? String
        }
    }

    fun description(): String? {
        // German devices get description_de; every other language, including English, gets
        // description_en, which may be null.
        return when (Locale.getDefault().language) {
            "de" -> description_de
            "en" -> description_en
            else -> description_en
        }
    }
}
