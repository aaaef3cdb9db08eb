/*
 * Builds a Room query for one style name and forwards the database live data into the view model's
 * liveData builder scope.
 */
package app.styles.navigation

import androidx.lifecycle.LiveDataScope
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable
import com.jalrezo.masterapp.data.model.local.Style

// Emits the database-backed live data of the style with the given name.
class StyleLoader(
  val owner: StyleDetailViewModel,
  val styleName: String,
) : suspend (LiveDataScope<Style>) -> Unit {

  override suspend fun invoke(scope: LiveDataScope<Style>) {
      val repository = owner.styleRepository
      val dao = repository.dao as ViewModelDelegate
      val query = RoomSQLiteQuery.acquire("SELECT * FROM style WHERE name = ?", 1)
      query.bindString(1, styleName)
      // Watches the style table with inTransaction false; while observed, the live data reruns the
      // callable each time that table is invalidated.
      val styleDbLiveData = (dao.db as AppDatabase_Impl).invalidationTracker
          .createLiveData(arrayOf("style"), false, StyleQueryCallable(dao, query, 0))
      // emitSource replaces any earlier source of this scope, so only this query's results reach
      // styleDetails.
      scope.emitSource(styleDbLiveData as androidx.lifecycle.LiveData<Style>)
  }
}
