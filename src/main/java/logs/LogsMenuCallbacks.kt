/*
 * Supplies the logs screen's options menu: it inflates the menu, hands it to the fragment, and
 * handles two items. Export writes the adapter's current list to a CSV file in the external cache
 * directory, gets a FileProvider URI for it and opens a share chooser. Delete launches
 * ClearLogsCoroutine on the view model's scope with its io context. Any other item id returns
 * false.
 */
package logs

import analytics.DateFormats
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.util.Log
import androidx.core.content.FileProvider
import app.util.showErrorDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import androidx.core.view.MenuProvider
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.util.Date
import app.data.model.LogListItem
import log.viewmodel.LogViewModel
import log.viewmodel.ClearLogsCoroutine

class LogsMenuCallbacks(val fragment: LogsFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.logs, menu)
        fragment.menu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        return when (menuItem.itemId) {

            R.id.export -> {
                // With an empty list nothing is written or shared, but the item is still reported
                // as handled.
                if (fragment.recyclerViewAdapter.itemCount != 0) {
                    // The cast runs before the try block, so its catch does not cover a
                    // non-LogListItem entry.
                    val logEntries: List<LogListItem> = fragment.recyclerViewAdapter.currentList.map { it as LogListItem }
                    var uriForFile: Uri? = null
                    try {
                        // The millisecond time keeps the names of exports made in different
                        // milliseconds distinct.
                        val outputCsv: String = "Logs_Android_" + Date().time
                        var fileWriter: Writer? = null
                        // If externalCacheDir is null, the !! throws inside the try, and the user
                        // sees the error dialog.
                        val outputFile: File = File(fragment.requireContext().externalCacheDir!!.absolutePath, "/$outputCsv.csv")
                        fileWriter = FileWriter(outputFile, true)
                        fileWriter.append("Timestamp, Message")
                        fileWriter.append('\n')

                        for (logEntry in logEntries) {

                            // Commas in both fields become periods so that each row keeps exactly
                            // two columns; for example, the message "a,b" is written as "a.b".
                            fileWriter.append(
                                DateFormats.formatTimestamp(logEntry.timestamp)
                                    .replace(",", ".") + ", " + logEntry.message.replace(",", ".")
                            )
                            fileWriter.append('\n')
                        }

                        fileWriter.flush()
                        fileWriter.close()
                        outputFile.setReadable(true, false)
                        // The authority is packageName plus ".provider", and it must match a
                        // FileProvider declared for the app.
                        uriForFile = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            fragment.requireContext().applicationContext.packageName + ".provider",
                            outputFile
                        )
                    } catch (e: Throwable) {
                        // Any failure leaves uriForFile null, so no sharing follows the error
                        // dialog.
                        Log.e("LogsMenuCallbacks", "Log export failed", e)
                        fragment.showErrorDialog()
                    }

                        if (uriForFile != null) {
                          val intent: Intent = Intent().apply {
                              action = Intent.ACTION_SEND
                              putExtra(Intent.EXTRA_STREAM, uriForFile)
                              // The wildcard MIME type lets any receiving app be offered.
                              type = "*/*"
                          }

                            val shareIntent: Intent = Intent.createChooser(intent, fragment.getString(R.string.export_logs))

                            // If the fragment is detached, activity is null and no chooser is
                            // shown.
                            fragment.activity?.startActivity(shareIntent)
                        }
                }
                true
            }

            R.id.delete -> {

                val viewModel = fragment.viewModel as LogViewModel
                // The clearing work is tied to viewModelScope, so it is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch(viewModel.io, block = ClearLogsCoroutine(viewModel))
                true
            }

            else -> false
        }
    }
}
