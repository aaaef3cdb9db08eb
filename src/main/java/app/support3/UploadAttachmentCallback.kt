/*
 * Bridges a Zendesk upload callback to a suspended coroutine. Success resumes the continuation
 * with the upload token, which is null if the response is null. An error logs the reason, posts an
 * error Resource on the sender's attachmentProvider, and resumes with null, so the awaiting caller
 * gets null instead of an exception.
 */
package app.support3

import android.util.Log
import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import app.ui.devices.Resource
import kotlinx.coroutines.CancellableContinuation
import zendesk.support.UploadResponse
import java.io.File

class UploadAttachmentCallback(private val callback: CancellableContinuation<String?>, private val viewModel: SupportRequestSender, private val attachmentFile: File) : ZendeskCallback<UploadResponse?>() {
    override fun onSuccess(result: UploadResponse?) {
        callback.resumeWith(Result.success(result?.token))
    }

    override fun onError(errorResponse: ErrorResponse?) {
        Log.d("ZDK", "error uploading attachment ${errorResponse?.responseBody}")
        viewModel.logRepository.log("Contact Support failed uploading file: ${attachmentFile.name}, reason: ${errorResponse?.reason}", LogLevel.error, "ContactSupportViewModel", null)
        viewModel.attachmentProvider.postValue(Resource.error(Throwable("error uploading attachment: ${errorResponse?.reason}")))
        // Each path resumes the continuation exactly once; resuming it a second time would throw.
        callback.resumeWith(Result.success(null))
    }
}
