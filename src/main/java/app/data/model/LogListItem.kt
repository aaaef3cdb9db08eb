package app.data.model

/** A log line as the log screen lists, binds and exports it. */
data class LogListItem(@JvmField val logId: Int?, @JvmField val message: String, @JvmField val timestamp: Long) {
    constructor(log: Log) : this(log.id, log.text, log.date)

    val timeStamp: Long?
        get() = timestamp
}
