/*
 * Reloads the device list, passes the instrument sync result to updater, then reloads again so the
 * list reflects the sync.
 */
package app.viewmodel2

import android.content.Context
import kotlinx.coroutines.flow.update

suspend inline fun DeviceViewModel.loadLogs(appContext: Context) {
    this.devices.update { deviceDao.dao.getAll() }
    updater.update(appContext, deviceDao.syncInstruments())
    this.devices.update { deviceDao.dao.getAll() }
}
