/*
 * Holds a list of archived remote objects for a screen and lets a subclass supply how to load,
 * recover and delete them. Loading runs LoadArchivedObjects in the view model scope and passes it
 * this view model. Recovery and deletion each return a new LiveData built around the matching use
 * case. replaceList then prunes the held list.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.archive.DeleteArchivedObjects
import app.archive.LoadArchivedObjects
import app.archive.RecoverArchivedObjects
import app.data.remote.RemoteModel
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.ui.devices.Resource

@Keep
abstract class ArchivedObjectsViewModel<T : RemoteModel> : BaseViewModel() {

    val _archivedObjects = MutableLiveData<Resource<List<T>>>()
    val archivedObjects: LiveData<Resource<List<T>>> = _archivedObjects

    abstract suspend fun executeLoadArchivedObjects(): List<T>
    abstract suspend fun executeRecoverObjects(objects: List<T>): List<T>
    abstract suspend fun executeDeleteObjects(objects: List<T>): List<T>

    fun loadArchivedObjects() {
        viewModelScope.launch { LoadArchivedObjects(this@ArchivedObjectsViewModel)() }
    }

    fun recoverObjects(objects: List<T>): LiveData<Resource<List<T>>> =
        liveData(io) { RecoverArchivedObjects(this@ArchivedObjectsViewModel, objects.toList())(this) }

    fun deleteObjects(objects: List<T>): LiveData<Resource<List<T>>> =
        liveData(io) { DeleteArchivedObjects(this@ArchivedObjectsViewModel, objects.toList())(this) }

    /**
     * Keeps only the held entries whose id does not appear in list. For example, held [A, B, C]
     * with list [B] posts [A, C]. A null list resets the held list to empty.
     */
    fun replaceList(list: List<T>?) {
        if (list != null) {
            val oldList = archivedObjects.value?.data ?: emptyList()
            val removedList: MutableList<T> = mutableListOf()
            val objectIds = list.map { it.id }
            oldList.forEach {
                if (!objectIds.contains(it.id)) {
                    removedList.add(it)
                }
            }
            _archivedObjects.postValue(Resource.success(removedList))
        } else {
            _archivedObjects.postValue(Resource.success(emptyList<T>()))
        }
    }
}
