package app.recording

import app.mvi.BaseViewModel
import app.tools.result.ToolResult
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import java.util.UUID

/**
 * Activity-scoped holder of the last tool result: a tool screen saves its calculation here before
 * it opens the result screen, which shows the summary and the detail cards and can store the
 * value on a project's recording.
 */
class RecordingSaver : BaseViewModel() {

    /** What the result screen shows in its value view. */
    data class Summary(
        val title: String,
        val text: String,
        val description: String?,
        val errorMessage: String?,
        val valueEnum: Boolean,
    )

    var summary: Summary = Summary("", "", null, null, true)
        private set

    /** The detail cards, in the order the tool produced them; empty when there are none. */
    var details: List<Any?> = emptyList()
        private set

    /** The recording the tool's input was imported from, if any. */
    var recordingId: UUID? = null
        private set

    /** The custom value type the result is stored under; null when the result cannot be stored. */
    var additionalValueType: RecordingCustomValueDefaultType? = null
        private set

    fun save(
        toolResult: ToolResult,
        cardItems: List<*>?,
        recordingId: UUID?,
        additionalValueType: RecordingCustomValueDefaultType?,
    ) {
        summary = Summary(
            title = toolResult.valueToShow,
            text = toolResult.valueUnit,
            description = toolResult.descriptionForValue,
            errorMessage = toolResult.measureResultFeedback?.resultText,
            valueEnum = toolResult.useLargeUnit,
        )
        details = cardItems?.toList() ?: emptyList()
        this.recordingId = recordingId
        this.additionalValueType = additionalValueType
    }

    fun saveResult(
        toolResult: ToolResult,
        cardItems: List<*>?,
        recordingId: UUID?,
        additionalValueType: RecordingCustomValueDefaultType?,
    ) = save(toolResult, cardItems, recordingId, additionalValueType)
}
