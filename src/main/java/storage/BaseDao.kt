package storage

/**
 * Write operations that every DAO offers for its entity type.
 */
interface BaseDao<T> {
    suspend fun insert(obj: T)

    suspend fun insert(obj: List<T>)

    suspend fun update(obj: T)

    suspend fun update(obj: List<T>)

    suspend fun upsert(obj: T)

    suspend fun upsert(obj: List<T>)

    suspend fun delete(obj: T)

    suspend fun delete(obj: List<T>)
}
