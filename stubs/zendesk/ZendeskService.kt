// Stand-in for the Zendesk SDK's callback types (com.zendesk.service): the support desk answers
// through a ZendeskCallback, with an ErrorResponse on failure.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(errorResponse: ErrorResponse?)
}

interface ErrorResponse {
    val reason: String?
    val responseBody: String?
}
