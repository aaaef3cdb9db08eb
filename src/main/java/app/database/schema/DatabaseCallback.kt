package app.database.schema

import androidx.room.RoomDatabase

/**
 * Callback handed to the database builder; Room calls it when the database is created and opened.
 */
class DatabaseCallback : RoomDatabase.Callback()
