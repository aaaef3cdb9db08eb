/*
 * Records and removes entries in the "logEvent" database off the calling thread. Each method
 * starts its own GlobalScope coroutine, opens a fresh AppDatabase on MainActivity.instance, makes
 * one DAO call and closes it, so callers return before the work finishes and no connection is
 * shared between calls.
 */
package com.jalrezo.homebrew.utils

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Log
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogUtil {

    companion object {

        fun insertDB(text: String) {
            try {
                // Anything thrown while opening or writing the database is caught inside the
                // coroutine, so a failed entry is dropped without notice; the outer catch only
                // sees failures from launching.
                GlobalScope.launch { try {
                    AppDatabase(MainActivity.instance, "logEvent").also { database ->
                        database
                            .logDao()
                            .insert(
                                Log(
                                    text,
                                    Date().time
                                )
                            )
                    }.close()
                } catch (e: Exception) { } }
            } catch (e: Exception) {

            }
        }

        fun deleteDBItems() {
            GlobalScope.launch {
                AppDatabase(MainActivity.instance, "logEvent").also { database ->
                    database
                        .logDao()
                        .deleteAll()
                }.close()
            }
        }

        fun deleteDBItem(id: Int) {
            GlobalScope.launch {
                AppDatabase(MainActivity.instance, "logEvent").also { database ->
                    database
                        .logDao()
                        .delete(id)
                }.close()
            }
        }
    }

}
