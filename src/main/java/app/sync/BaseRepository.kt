package app.sync

import storage.BaseDao

/**
 * Base of the repositories: each write goes straight to the repository's DAO. Subclasses add
 * their syncing around these.
 */
abstract class BaseRepository<T> {
    abstract fun getDao(): BaseDao<T>

    open suspend fun insert(model: T) = getDao().insert(model)

    open suspend fun insert(models: List<T>) = getDao().insert(models)

    open suspend fun update(model: T) = getDao().update(model)

    open suspend fun update(models: List<T>) = getDao().update(models)

    open suspend fun upsert(model: T) = getDao().upsert(model)

    open suspend fun upsert(models: List<T>) = getDao().upsert(models)

    open suspend fun delete(model: T) = getDao().delete(model)

    open suspend fun delete(models: List<T>) = getDao().delete(models)
}
