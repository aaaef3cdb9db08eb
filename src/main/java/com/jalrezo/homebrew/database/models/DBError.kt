package com.jalrezo.homebrew.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "error")
class DBError(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    @ColumnInfo(name = "error") var error: String,
    @ColumnInfo(name = "date") var date: Long
) {
    /**
     * Leaves id null so Room generates it on insert.
     */
    @Ignore
    constructor(error: String, date: Long) : this(null, error, date)
}
