/*
 * Seeds the `style` table from the `wine_styles.json` asset, but only when the table is empty.
 * Each failure returns quietly without inserting anything.
 */
package app.di

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.mapping.toEntities
import app.styles.navigation.Style
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable
import kotlinx.serialization.builtins.ListSerializer

internal suspend fun MasterApp.seedWineStylesCoroutine() {
    val styleDao = styleRepository.dao as ViewModelDelegate
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM style", 0)
    val signal = CancellationSignal()
    val callable = StyleQueryCallable(styleDao, query, 1)
    // The count comes back untyped and is read as a `Number`, so any non-zero row count skips
    // seeding entirely.
    val count = (CoroutinesRoom.execute(styleDao.db as AppDatabase_Impl, false, signal, callable) as Number).toLong()
    if (count > 0) {
        return
    }

    val stylesJson = readAssetText(MasterApp.context, "wine_styles.json") ?: return
    // A malformed JSON exception is swallowed here, so a bad asset leaves the table empty instead
    // of crashing.
    val parsedStyles = runCatching {
        json.decodeFromString(
            ListSerializer(Style.serializer()),
            stylesJson,
        )
    }.getOrNull() ?: return

    val styles = parsedStyles.toEntities()
    styleDao.insert(styles)
}
