package app.feed.events

/** The feeds could neither be fetched nor read from the database. */
data object NoFeedsFound
