package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.DBError
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Logs an application error.
 *
 * @param applicationErrorCode The application error code.
 * @param addressOfFileName The address of the file name.
 * @param lineNr The line number.
 */
private fun EasyDense2BTService.logApplicationError(
    applicationErrorCode: Ref.LongRef,
    addressOfFileName: Ref.LongRef,
    lineNr: Ref.LongRef
) {
    val database = AppDatabase(activity, "error")
    // The three values are joined into one text entry, one per line, because the error record
    // keeps a single message field.
    val errorCode = "Application Error: ${applicationErrorCode.element}\n" +
            "Address File Name: ${addressOfFileName.element}\n" +
            "Line Number: ${lineNr.element}"
    // Stamped with the current time in milliseconds since the epoch.
    val error = DBError(errorCode, Date().time)
    try {
        database.errorDao().insert(error)
    } finally {
        database.close()
    }
}
