/*
 * Runs the whole contact-support submission. It posts loading and sets an anonymous Zendesk
 * identity from the request's name and email. It then optionally exports recent stored logs to a
 * text file, copies each attachment URI into a cache file, and uploads each file through the
 * sender. Uploads run one after another, and a null token from a failed upload is skipped rather
 * than stopping the flow. The collected tokens go to createSupportRequest at the end, and only a
 * failed log-file write ends the flow early.
 */
package app.support3

import android.content.Context
import app.ble.device.BleDevice
import com.jalrezo.masterapp.enums.LogLevel
import app.ui.devices.Resource
import app.capture.CaptureUtils
import app.data.repository2.LogRepositoryImpl
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class SubmitRequestCoroutine(
    private val viewModel: SupportRequestSender,
    private val request: ContactSupportRequest,
    private val devices: List<BleDevice>,
    private val context: Context
) {

    suspend operator fun invoke() {
        viewModel.attachmentProvider.postValue(Resource.loading())

        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(request.name)
            .withEmailIdentifier(request.email)
            .build()
        // Set on the shared Zendesk instance before any upload or request call below.
        Zendesk.INSTANCE.setIdentity(identity)

        val uploadTokens: MutableList<String> = mutableListOf()

        // upload log file
        if (request.includeLogs) {
            (viewModel.logRepository as LogRepositoryImpl).flush()

            // drop log entries older than seven days
            val newDateInMillis = CaptureUtils.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7)
            (viewModel.logRepository as LogRepositoryImpl).logDao.deleteOld(newDateInMillis)
            // The flush and deleteOld calls above run first, so getAll reads persisted entries no
            // older than the cutoff: current millis minus 604,800,000 for seven days.
            val logs = (viewModel.logRepository as LogRepositoryImpl).logDao.getAll()
            // With no stored logs, no file is written and no log token is added, but attachments
            // still proceed.
            if (logs.isNotEmpty()) {
                val logsText = logs.joinToString(separator = "\n") { it.toString() }
                val logsFile = try {
                    // Each entry's toString becomes one line, and the same logs.txt in filesDir is
                    // overwritten on each submission.
                    File(context.filesDir, "logs.txt").also { it.writeText(logsText) }
                } catch (e: IOException) {
                    viewModel.logRepository.log("Failed writing string: $logsText to file: logs.txt - ${e.localizedMessage}", LogLevel.error, "String.toFile()", null)
                    null
                }

                if (logsFile != null) {
                    viewModel.uploadAttachment(logsFile, "text/plain")?.let { uploadTokens.add(it) }
                } else {
                    viewModel.logRepository.log("Contact Support - Failed writing log file", LogLevel.error, "ContactSupportViewModel", null)
                    viewModel.attachmentProvider.postValue(Resource.error(Throwable("error writing file")))
                    // Returning here skips attachment uploads and request creation, so the error
                    // Resource just posted is the final state.
                    return
                }
            }
        }
        request.attachments.forEach { attachment ->
            val temp = Date().time
            // createTempFile adds its own unique part between prefix and suffix, so the timestamp
            // is only the suffix.
            val uploadFile = File.createTempFile("image_", "$temp", context.cacheDir)
            val contentResolver = context.contentResolver
            // A null stream skips the copy, and the upload below runs either way.
            val income = contentResolver.openInputStream(attachment)
            income?.use { input ->
                FileOutputStream(uploadFile).use { output ->
                    val buffer = ByteArray(4096)
                    // read returns -1 at end of stream, which flushes and ends the loop; writing
                    // only read bytes means 5000 bytes go out as 4096 then 904.
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) {
                            output.flush()
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }

            // Every attachment is sent with type image/jpg.
            viewModel.uploadAttachment(uploadFile, "image/jpg")?.let { uploadTokens.add(it) }
        }
        // Runs even when some uploads failed, carrying only the tokens that succeeded.
        viewModel.createSupportRequest(devices, request, uploadTokens)
    }
}
