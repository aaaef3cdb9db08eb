/*
 * Turns the result of a Zendesk request-creation call into a Resource posted on the sender's
 * attachmentProvider. Success posts Resource.success(Unit), and an error first writes a log entry
 * and then posts an error Resource.
 */
package app.support3

import com.jalrezo.masterapp.enums.LogLevel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import app.ui.devices.Resource
import app.data.model.Device
import zendesk.support.Request

class CreateRequestCallback(private val viewModel: SupportRequestSender, private val attachmentsRef: List<Device>) : ZendeskCallback<Request?>() {
    override fun onSuccess(result: Request?) {
        viewModel.attachmentProvider.postValue(Resource.success(Unit))
    }

    override fun onError(errorResponse: ErrorResponse?) {
        val errorMsg = "Contact Support failed creating request: ${errorResponse?.reason}"
        // Only the first device's type is logged; an empty list gives null through firstOrNull, so
        // the device type is passed as null.
        viewModel.logRepository.log(errorMsg, LogLevel.error, "ContactSupportViewModel", attachmentsRef.firstOrNull()?.deviceType)
        viewModel.attachmentProvider.postValue(Resource.error(Throwable("error creating request ${errorResponse?.reason}")))
    }
}
