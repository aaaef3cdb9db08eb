/*
 * Maps one row of the project table. Because it is a data class, equality compares all seven
 * properties including id, so an instance built before insert, with a null id, differs from the
 * stored row. The ignored constructor leaves id null so that insert can assign it.
 */
package com.jalrezo.homebrew.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "project")
data class Project(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "date") var date: Long,
    @ColumnInfo(name = "lastProjectDataId") var lastProjectDataId: Int,
    @ColumnInfo(name = "notes") var notes: String?,
    @ColumnInfo(name = "originalGravityDataId") var originalGravityDataId: Int,
    @ColumnInfo(name = "finalGravityDataId") var finalGravityDataId: Int
) {
    @Ignore
    constructor(name: String, date: Long, lastProjectDataId: Int, notes: String?, originalGravityDataId: Int, finalGravityDataId: Int) :
            this(null, name, date, lastProjectDataId, notes, originalGravityDataId, finalGravityDataId)
}
