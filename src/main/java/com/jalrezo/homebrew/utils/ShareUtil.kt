/*
 * Opens an email to support with device and sensor details in the body and the app's logs as an
 * encrypted attachment. A coroutine gathers the body from preferences, the "easyDens" database and
 * Build fields, and the attachment from the "error" and "logEvent" databases. It then switches to
 * the UI thread to write the file, turn it into a FileProvider URI and start the send intent.
 */
package com.jalrezo.homebrew.utils

import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.database.databases.AppDatabase
import java.io.File
import java.io.FileWriter
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*
* Object containing sharing helpers
* */
object ShareUtil {

    fun contactSupportMail(subject: String = "Brew Meister Support") {
        // Read once before launching so the whole coroutine uses one activity reference.
        val instance = MainActivity.instance
        GlobalScope.launch {
            val bluetoothMACAddress = SharedPreferencesUtil
                .readBluetoothMACAddress(instance)

            var text = "PLEASE DO NOT DELETE THE FOLLOWING LINES /// "

            text += "App Version Name: " +
                    "${VersionUtil.versionName} (${VersionUtil.versionCode}) /// "

            // The sensor section is added only when a MAC address is stored.
            AppDatabase(instance, "easyDens").also { db ->
                if (bluetoothMACAddress != null) {
                    db.easyDensDao().getByAddress(bluetoothMACAddress).also { dens ->
                        text += "Version: " + if (dens != null &&
                            dens.easyDensVersion == 1
                        ) "EasyDens Gen. 1 /// "
                        else "EasyDens Gen. 2 /// "

                        text += "EasyDens Serial Number: ${dens?.serialNumber ?: "N/A"} /// "
                        text += "EasyDens Assembly Serial Number: " +
                                "${dens?.assemblySerialNumber ?: "N/A"} /// "
                        text += "EasyDens Firmware Version: ${dens?.firmwareRevision ?: "N/A"} /// "
                        text += "EasyDens Software Version: ${dens?.softwareRevision ?: "N/A"} /// "
                    }
                }
            }.close()

            text += "Device OS: Android /// "
            text += "Android SDK: ${Build.VERSION.SDK_INT} /// "
            text += "Device Manufacturer: ${Build.MANUFACTURER} /// "
            text += "Device Model: ${Build.MODEL} /// "

            // format logs
            val logsDB = AppDatabase(instance, "logEvent")
            // Each database is closed right after its rows are fetched into a list.
            val logs = logsDB.logDao().getAll().also { logsDB.close() }
            var logFileText = ""

            val errorDB = AppDatabase(instance, "error")
            val errors = errorDB.errorDao().getAll().also { errorDB.close() }

            // Errors go first in the file; each ends with "\n" plus the platform separator,
            // leaving a blank line between entries.
            for (error in errors) {
                logFileText += "Error: ${error.error} on ${DateUtil.getLongDate(error.date)}\n" +
                        System.lineSeparator()
            }

            for (event in logs) {
                val date = DateUtil.getLongDateAndTime(event.date)
                val text = event.text
                logFileText += date + ": " + text +
                        System.lineSeparator() + System.lineSeparator()
            }

            // File writing and starting the intent happen on the main thread.
            instance.runOnUiThread {
                // write the encrypted log file into the shared directory
                val dir = File(instance.filesDir , "external_files")
                // The mkdir result is ignored, so an existing directory is fine.
                dir.mkdir()

                // The timestamp in the name gives each export a new file; earlier exports are left
                // in place.
                val file = File(dir.path, "logs_${Date().time}.txt")
                val writer = FileWriter(file, true)
                // The whole log text goes through the aesEncrypt extension as one string before it
                // is written.
                writer.append(logFileText.aesEncrypt("YOUR_AES_KEY_16B"))
                writer.flush()
                writer.close()

                //attaching file path
                val uri = FileProvider.getUriForFile(instance, "com.jalrezo.homebrew.provider", file)

                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                val emailAddress = "support@vendor.example"
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                // ACTION_SEND_MULTIPLE expects an ArrayList of URIs, even for one attachment.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uri))
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                instance.startActivity(intent)
            }
        }
    }
}
