/*
 * Handles each Resource update for a BatchDetailFragment. Which path it takes is fixed by
 * observerType when it is built. With type 0 it opens the loading screen while the status is
 * LOADING. On any other status it closes that screen and, if data is present, writes the data as a
 * CSV file into the external cache, gets a content URI for it from FileProvider and opens the
 * system share chooser. With any other type it only reloads the fragment's data on SUCCESS.
 */
package app.batch

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.extract.CsvExportData
import app.util.escapeCsv
import app.ui.devices.Resource
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

class BatchDetailObserver(private val fragment: BatchDetailFragment, private val observerType: Int) :
    Function1<Resource<CsvExportData>, Unit> {
    override fun invoke(resource: Resource<CsvExportData>) {
        when (observerType) {
            0 -> when (resource.status) {
                Resource.Status2.LOADING -> fragment.navigateSafe(
                    ActionGlobalLoading(fragment.getString(R.string.loading_view_text)),
                    null
                )

                else -> {
                    // This runs for every status other than LOADING, even when data is null, so
                    // the loading screen opened on LOADING is always closed.
                    fragment.hideLoading()
                    resource.data?.let { data ->
                        val activity = fragment.activity ?: return
                        val logRepository = fragment.viewModel.logRepository
                        if (activity.isFinishing) return
                        // fileUri stays null when the rows do not match the headers, and that
                        // skips the share step below.
                        var fileUri: Uri? = null
                        val headers = data.headers
                        val rows = data.rows
                        // Every row must have exactly one value per header
                        if (rows.any { it.size != headers.size }) {
                            // Nothing is written in this case, and the full headers and rows go to
                            // the log.
                            logRepository.log(
                                "CSV Export failed - invalid input data\nheaders: $headers\nrows: $rows",
                                LogLevel.error,
                                "SmartRef1Service"
                            )
                        } else {
                            val cacheDir = activity.externalCacheDir!!
                            // The file is named data.fileName plus ".csv" inside the external
                            // cache directory, so fileName "batch" gives batch.csv.
                            // FileOutputStream truncates an existing file of the same name.
                            val file = File(cacheDir.absolutePath, "/" + data.fileName + ".csv")
                            file.setReadable(true, false)
                            // The writer uses UTF-8 with an 8192-char buffer. use closes and
                            // flushes it, even on an exception, before the URI is created.
                            BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8), 8192).use { writer ->
                                writer.append(headers.joinToString(",", transform = { it.escapeCsv() }) + "\n")
                                for (row in rows) {
                                    writer.append(row.joinToString(",", transform = { it.escapeCsv() }) + "\n")
                                }
                            }
                            // The authority is the package name plus ".provider". If no matching
                            // FileProvider covers this path, getUriForFile throws
                            // IllegalArgumentException.
                            fileUri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                file
                            )
                        }
                        // Copying the var into a val lets the null check smart-cast inside the
                        // runOnUiThread lambda.
                        val sharedUri = fileUri
                        if (sharedUri != null) {
                            // The file is handed to the system's share sheet.
                            activity.runOnUiThread {
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                    .putExtra(Intent.EXTRA_STREAM, sharedUri)
                                    .setType("*/*")
                                fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.project_detail_all_save_file)))
                            }
                        }
                    }
                }
            }

            else -> {
                // LOADING and every other status are ignored on this path.
                if (resource.status == Resource.Status2.SUCCESS) {
                    fragment.reloadData()
                }
            }
        }
    }
}
