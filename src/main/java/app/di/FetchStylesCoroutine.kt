/*
 * Reads every row of the `style` table through Room's coroutine executor. The result is returned
 * untyped, so callers must cast it.
 */
package app.di

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable

internal suspend fun fetchStylesCoroutine(app: MasterApp): Any? {
    val styleDao = app.styleRepository.dao as ViewModelDelegate
    val query = RoomSQLiteQuery.acquire("SELECT * FROM style", 0)
    val signal = CancellationSignal()
    val callable = StyleQueryCallable(styleDao, query, 2)
    // The `false` argument runs the query outside a transaction, and the signal lets coroutine
    // cancellation abort it.
    return CoroutinesRoom.execute(styleDao.db as AppDatabase_Impl, false, signal, callable)
}
