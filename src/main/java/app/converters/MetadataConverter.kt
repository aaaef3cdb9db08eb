package app.converters

import org.json.JSONObject

/**
 * Stores an instrument's metadata map as one JSON object in a text column.
 */
class MetadataConverter {
    fun metadataToString(metadata: Map<String, Any?>): String = JSONObject(metadata).toString()

    fun metadataFromString(value: String): Map<String, Any?> {
        val json = JSONObject(value)
        return json.keys().asSequence().associateWith { key -> json.get(key).takeIf { it != JSONObject.NULL } }
    }
}
