package app.feed

import androidx.lifecycle.LiveData
import sync.ApiSyncable

/**
 * Kotlin form of CustomDao.java: the custom recording values, kept in step with the backend.
 */
interface CustomDao<T> : ApiSyncable {
    suspend fun deleteAllCustom()

    suspend fun getAll(): List<T>

    fun getAllLive(): LiveData<List<T>>

    suspend fun getSyncable(): List<T>

    suspend fun get(apiName: String): T?
}
