package app.feed

import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.model.local.RecordingLabel

/**
 * The recording labels: the built-in defaults and the user's own, kept in step with the backend.
 */
interface RecordingLabelRepository {
    suspend fun deleteAllCustom()

    suspend fun getAll(): List<RecordingLabel>

    fun getAllLive(): LiveData<List<RecordingLabel>>

    fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<RecordingLabel?>

    suspend fun getSyncable(): List<RecordingLabel>

    suspend fun get(apiName: String): RecordingLabel?
}
