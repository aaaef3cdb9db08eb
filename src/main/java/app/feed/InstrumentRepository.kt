package app.feed

import app.data.model.InstrumentEntity
import kotlinx.coroutines.flow.Flow

/** The cloud instruments store; InstrumentRepositoryImpl is the app's one implementation. */
interface InstrumentRepository {
    /** The stored instruments, read when collected. */
    fun getAllFlow(): Flow<List<InstrumentEntity>>
}
