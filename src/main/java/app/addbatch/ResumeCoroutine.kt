package app.addbatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/** A LiveData whose only emitted value is null. */
fun nullLiveData(): LiveData<Any?> = liveData { emit(null) }
