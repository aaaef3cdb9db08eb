/*
 * Represents a recording label identified by apiName, which is either the name of a built-in
 * DefaultType or a free custom name. Setting defaultType or name also rewrites apiName. The init
 * block routes the constructor value through one of those setters, so after construction exactly
 * one of the two is non-null.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep
import app.data.model.SyncableRecord
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

class RecordingLabel(
    var apiName: String,
) : SyncableRecord() {

    var defaultType: DefaultType? = null
        set(value) {
            field = value
            value?.let {
                apiName = it.name
            }
        }
    var name: String? = null
        set(value) {
            field = value
            value?.let {
                apiName = it
            }
        }

    /**
     * defaultType takes precedence over name, so setting name on a built-in label changes id but
     * not title.
     */
    val title
        get() = defaultType?.title ?: name ?: "Unknown"

    /**
     * Matching uses the exact, case-sensitive entry name. RecordingLabel("proofHearts") gets
     * defaultType proofHearts and a null name, while RecordingLabel("Racking") gets name
     * "Racking".
     */
    init {
        DefaultType.entries.firstOrNull { it.name == apiName }?.apply {
            defaultType = this
        } ?: run {
            name = apiName
        }
    }

    override val id: String
        get() = apiName

    /** One stored label read by two queries is one label; a new name or type still counts as a change. */
    override fun equals(other: Any?) = other is RecordingLabel && other.id == id && other.name == name && other.defaultType == defaultType

    /**
     * Uses only id, which equal labels share. The hash changes with apiName, so a label held in a
     * hash-based set or used as a map key should not be renamed.
     */
    override fun hashCode() = id.hashCode()

    @Keep
    enum class DefaultType {
        general,
        wineHarvestBrix,
        originalGravity,
        finalGravity,
        proofForeshots,
        proofHearts,
        proofTails,
        ;

        val title: String
            get() = when (this) {
                general -> MasterApp.appContext
                    .getString(R.string.recording_general_reading)

                wineHarvestBrix -> MasterApp.appContext
                    .getString(R.string.recording_wine_harvest_brix)

                originalGravity -> MasterApp.appContext
                    .getString(R.string.original_gravity)

                finalGravity -> MasterApp.appContext
                    .getString(R.string.final_gravity)

                proofForeshots -> MasterApp.appContext
                    .getString(R.string.recording_proof_foreshots)

                proofHearts -> MasterApp.appContext
                    .getString(R.string.recording_proof_hearts)

                proofTails -> MasterApp.appContext
                    .getString(R.string.recording_proof_tails)
            }
    }
}
