/*
 * Room entity mapping one logEvent row: a text entry and its date as a Long.
 */
package com.jalrezo.homebrew.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One logged app event (table logEvent, created by migration 12→13).
 */
@Entity(tableName = "logEvent")
class DBLogEvent(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    @ColumnInfo(name = "text") var text: String,
    @ColumnInfo(name = "date") var date: Long
) {
    @Ignore
    constructor(text: String, date: Long) : this(null, text, date)
}
