package app.brewing

/**
 * How an instrument's readings are combined per interval. Stored by name in instruments.aggregate.
 */
enum class AggregateType {
    AVERAGE,
    ;

    companion object {
        @JvmField
        val DEFAULT = AVERAGE
    }
}
