package app.feed

/** The cloud instruments store; InstrumentRepositoryImpl is the app's one implementation. */
interface InstrumentRepository
