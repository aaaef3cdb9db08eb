/*
 * Records an application error as one row in the "error" database, with code, file-name address
 * and line number on three labelled lines plus the current epoch milliseconds.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.DBError
import java.util.Date

class InsertApplicationError(
    private val service: EasyDensGen2Service,
    private val applicationErrorCode: Long,
    private val addressOfFileName: Long,
    private val lineNr: Long
) {

    fun run() {
        // Opens and closes its own database handle, and the write runs synchronously on whichever
        // thread calls run().
        val db = AppDatabase(service.activity, "error")
        db.errorDao().insert(
            DBError(
                "Application Error: $applicationErrorCode\n" +
                        "Address File Name: $addressOfFileName\n" +
                        "Line Number: $lineNr", Date().time
            )
        )
        db.close()
    }
}
