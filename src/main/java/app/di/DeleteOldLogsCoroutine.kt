/*
 * Runs the old-log deletion use case and logs its data only on success.
 */
package app.di

import android.util.Log
import app.result.Resource

suspend fun deleteOldLogsCoroutine(viewModel: MainViewModel) {
    val resource = viewModel.deleteOldLogsUseCase.execute(Unit)
    if (resource is Resource.Success) {
        Log.v("DBLOG", "deleted ${resource.data} old logs")
    }
}
