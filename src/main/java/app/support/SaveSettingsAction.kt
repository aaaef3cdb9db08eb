/*
 * Builds a support request from the current form state when invoked, then submits it with the tags
 * on the sender's view model scope, using its io dispatcher.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.projects.CheckedProjectDataList
import app.support3.ContactSupportRequest
import app.support3.SupportRequestSender
import kotlinx.coroutines.launch

class SaveSettingsAction(
    private val titleState: MutableState<String?>,
    private val descriptionState: MutableState<String?>,
    private val notesState: MutableState<String?>,
    private val sourceState: MutableState<String?>,
    private val enabledState: MutableState<Boolean>,
    private val items: CheckedProjectDataList,
    private val repository: SupportRequestSender,
    private val tagsState: MutableState<List<String>?>,
    private val appContext: Context
) : () -> Unit {
    override fun invoke() {
        // Null text fields become empty strings. notesState fills screenshots and sourceState
        // fills email.
        val req = ContactSupportRequest(
            title = titleState.value ?: "",
            content = descriptionState.value ?: "",
            screenshots = notesState.value ?: "",
            email = sourceState.value ?: "",
            keepAnonymous = enabledState.value,
            apps = items.map { it.app },
        )
        val tags = tagsState.value ?: listOf()
        // Values are read before launching, so the coroutine sends what the state held at invoke
        // time.
        repository.viewModelScope.launch(repository.io) {
            repository.submitRequest(req, tags, appContext)
        }
    }
}
