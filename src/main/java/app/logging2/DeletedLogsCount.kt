package app.logging2

/** How many log entries [DeleteOldLogsUseCase] removed. */
data class DeletedLogsCount(val count: Int)
