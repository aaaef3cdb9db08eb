/*
 * Room entity for one reading in a project, holding its temperature, density, timestamp, active
 * flag and an optional manually entered value with its unit.
 */
package com.jalrezo.homebrew.database.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "projectData")
data class ProjectData(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    var projectId: Int = 0,
    var temperature: Double = 0.0,
    var density: Double = 0.0,
    var date: Long,
    var active: Boolean,
    var manualValue: Double?,
    var manualUnit: String?
) {
    constructor(
        projectId: Int,
        temperature: Double,
        density: Double,
        date: Long,
        active: Boolean,
        manualValue: Double? = null,
        manualUnit: String? = null
    ) : this(
        null,
        projectId,
        temperature,
        density,
        date,
        active,
        manualValue,
        manualUnit
    )
}
