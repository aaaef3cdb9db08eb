/*
 * Describes the type of an extra value: built from an API name, it either matches a predefined
 * default type or is kept as a custom name, and either setter rewrites apiName, which also serves
 * as the sync id.
 */
package app.data.model

import android.content.Context
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.PressureUnit

class RecordingValueType(
    var apiName: String
) : SyncableRecord() {

    var defaultType: RecordingCustomValueDefaultType? = null
        set(value) {
            field = value
            if (value != null) {
                apiName = value.name
            }
        }
    var name: String? = null
        set(value) {
            field = value
            if (value != null) {
                apiName = value
            }
        }

    /**
     * pHValue is normalised first so that the lookup below matches the same entry name that
     * RecordingAdditionalValue stores.
     */
    init {
        if (apiName == "pHValue") {
            apiName = "phValue"
        }

        val defaultType = RecordingCustomValueDefaultType.entries.find { it.name == apiName }
        if (defaultType != null) {
            this.defaultType = defaultType
        } else {
            name = apiName
        }
    }

    override val id: String
        get() = apiName

    /**
     * Custom types have no default type, so they can always be deleted.
     */
    val isDeletable: Boolean
        get() = defaultType?.deletable ?: true

    fun title(context: Context, currentPressureUnit: PressureUnit): String =
        defaultType?.title(context, currentPressureUnit) ?: name ?: "Unknown"

    fun unit(context: Context, currentPressureUnit: PressureUnit): String =
        defaultType?.unit(context, currentPressureUnit) ?: name ?: "Unknown"
}
