package app.batch

import android.net.Uri
import androidx.core.content.FileProvider
import app.measure.TaskRunnable
import app.extract.CsvExportData
import app.logging.LogUtils
import app.tool.ui.SelectorFunction
import app.ui.devices.Resource
import app.util.NavigationUtils
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

/**
 * observerType 0 handles the CSV export resource. Any other value only reacts to a successful
 * request.
 */
class BatchDetailObserver(private val fragment: BatchDetailFragment, private val observerType: Int) :
    Function1<Resource<CsvExportData>, Unit> {
    override fun invoke(resource: Resource<CsvExportData>) {
        when (observerType) {
            0 -> when (resource.status) {
                // Every status other than LOADING hides the loading screen first, even when no
                // data arrived.
                Resource.Status.LOADING -> NavigationUtils.navigateSafe(
                    fragment,
                    ActionGlobalLoading(fragment.getString(R.string.loading_view_text)),
                    null
                )

                else -> {
                    fragment.hideLoading()
                    resource.data?.let { data ->
                        val activity = fragment.activity ?: return
                        val logRepository = fragment.viewModel.logRepository
                        if (activity.isFinishing) return
                        var fileUri: Uri? = null
                        val headers = data.headers
                        val rows = data.rows
                        // Every row must have exactly one value per header
                        if (rows.any { it.size != headers.size }) {
                            // A mismatch is logged with the full data and no file is written, so
                            // fileUri stays null and nothing is shared.
                            LogUtils.log(
                                logRepository,
                                "CSV Export failed - invalid input data\nheaders: $headers\nrows: $rows",
                                LogLevel.error,
                                "SmartRef1Service"
                            )
                        } else {
                            val cacheDir = activity.externalCacheDir!!
                            // Saved in the external cache as fileName plus ".csv". A later export
                            // with the same name overwrites it.
                            val file = File(cacheDir.absolutePath, "/" + data.fileName + ".csv")
                            file.setReadable(true, false)
                            BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8), 8192).use { writer ->
                                writer.append(headers.joinToString(",", transform = SelectorFunction(8)) + "\n")
                                for (row in rows) {
                                    writer.append(row.joinToString(",", transform = SelectorFunction(9)) + "\n")
                                }
                            }
                            // The authority is the package name plus ".provider". getUriForFile
                            // throws if no provider with that authority covers the cache path.
                            fileUri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                file
                            )
                        }
                        if (fileUri != null) {
                            activity.runOnUiThread(TaskRunnable(13, activity, fileUri))
                        }
                    }
                }
            }

            else -> {
                // Loading and error states are ignored for these observer types.
                if (resource.status == Resource.Status.SUCCESS) {
                    fragment.onRequestSucceeded()
                }
            }
        }
    }
}
