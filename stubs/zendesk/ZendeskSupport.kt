// Stand-in for the Zendesk Support SDK (zendesk.support): a local support desk. It keeps every
// attachment uploaded to it (under the token it hands back) and every request created, with the
// identity that was set when the request arrived, so they can be read back.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.io.File

class CreateRequest {
    var subject: String? = null
    var tags: List<String>? = null
    var attachments: List<String>? = null
    private var descriptionText: String? = null

    fun getDescription() = descriptionText

    fun setDescription(description: String?) {
        descriptionText = description
    }
}

class Request(
    val id: String,
    val subject: String?,
    val description: String?,
    val tags: List<String>,
    val attachments: List<UploadResponse>,
    val requesterName: String?,
    val requesterEmail: String?,
)

class UploadResponse(val token: String, val fileName: String, val mimeType: String, val content: ByteArray)

class RequestProvider internal constructor(private val desk: Support) {
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<in Request>?) {
        val tokens = request.attachments.orEmpty()
        val missing = tokens.filter { token -> desk.uploads.none { it.token == token } }
        if (missing.isNotEmpty()) {
            callback?.onError(DeskError("Unknown attachment tokens: $missing"))
            return
        }
        val identity = Zendesk.INSTANCE.identity as? AnonymousIdentity
        val created = Request(
            (desk.requests.size + 1).toString(),
            request.subject,
            request.getDescription(),
            request.tags.orEmpty(),
            tokens.map { token -> desk.uploads.first { it.token == token } },
            identity?.name,
            identity?.email,
        )
        desk.requests.add(created)
        callback?.onSuccess(created)
    }
}

class UploadProvider internal constructor(private val desk: Support) {
    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<in UploadResponse>?) {
        if (!file.canRead()) {
            callback?.onError(DeskError("Cannot read $fileName"))
            return
        }
        val upload = UploadResponse("upload-${desk.uploads.size + 1}", fileName, mimeType, file.readBytes())
        desk.uploads.add(upload)
        callback?.onSuccess(upload)
    }
}

class ProviderStore internal constructor(private val desk: Support) {
    fun requestProvider() = RequestProvider(desk)
    fun uploadProvider() = UploadProvider(desk)
}

enum class Support {
    INSTANCE;

    /** The requests that reached the desk, oldest first. */
    val requests = mutableListOf<Request>()

    /** The attachments uploaded to the desk, oldest first. */
    val uploads = mutableListOf<UploadResponse>()

    fun provider(): ProviderStore? = ProviderStore(this)
}

private class DeskError(override val reason: String) : ErrorResponse {
    override val responseBody: String? = reason
}
