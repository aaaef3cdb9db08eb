/*
 * Binds the project id and instrument id to the DAO's shared statement, runs it in one committed
 * transaction, and hands the statement back whatever happens.
 */
package app.diskcache

import androidx.room.SharedSQLiteStatement
import app.converters.UuidConverter
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Opens the association of [instrumentId] with [projectId] again (clears its `to`), with the
 * DAO's removeStatement, inside a transaction.
 */
class CacheQueryCallable(
    private val dao: InstrumentAssociationDaoImpl,
    private val projectId: UUID,
    private val instrumentId: String,
) : Callable<Unit> {
    override fun call() {
        val statement = dao.removeStatement as SharedSQLiteStatement
        val database = dao.database as AppDatabase_Impl
        // Each acquire is matched by the release in the outer finally, so the shared statement
        // goes back even if binding or the update throws.
        val stmt = statement.acquire()
        try {
            val id = UuidConverter.uuidToString(projectId)
            // A null string from the converter binds SQL NULL to the first placeholder.
            if (id == null) stmt.bindNull(1) else stmt.bindString(1, id)
            stmt.bindString(2, instrumentId)
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                // If setTransactionSuccessful was not reached, ending the transaction rolls the
                // update back.
                database.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }
}
