// Stand-in for Cloud Firestore (com.google.firebase.firestore), the cloud store the app reads
// firmware releases and the instrument blacklist from. Collections live in memory and are filled
// by whoever runs the app (FirebaseFirestore.getInstance().put); documents map to classes by
// their fields, named by PropertyName where given, as the service's toObject does.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import java.lang.reflect.Modifier

class DocumentSnapshot(val id: String, val data: Map<String, Any?>?) {
    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = data?.get(field) as? String

    fun <T> toObject(type: Class<T>): T? = data?.let { fill(type, it) }

    private fun <T> fill(type: Class<T>, values: Map<*, *>): T {
        val instance = type.getDeclaredConstructor().newInstance()
        type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { field ->
            val key = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
            if (!values.containsKey(key)) return@forEach
            var value = values[key]
            if (value is Map<*, *> && !Map::class.java.isAssignableFrom(field.type)) value = fill(field.type, value)
            field.isAccessible = true
            // No type conversion happens here, so a Long set into an Int field throws, unlike
            // toObject, which converts numbers.
            field.set(instance, value)
        }
        return instance
    }
}

class QuerySnapshot(val documents: List<DocumentSnapshot>) {
    val isEmpty: Boolean get() = documents.isEmpty()
}

open class Query internal constructor(
    protected val store: FirebaseFirestore,
    protected val name: String,
    private val filter: Pair<String, Any?>?,
    private val order: Pair<String, Direction>?,
    private val max: Long?,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query = Query(store, name, field to value, order, max)

    fun orderBy(field: String, direction: Direction): Query = Query(store, name, filter, field to direction, max)

    fun limit(limit: Long): Query = Query(store, name, filter, order, limit)

    @Suppress("UNCHECKED_CAST")
    fun get(): Task<QuerySnapshot> {
        // Without orderBy, documents come in the order put added them, whereas Firestore returns
        // them by document ID.
        var docs: List<DocumentSnapshot> = synchronized(store) { store.collections[name].orEmpty().toList() }
        filter?.let { (field, value) -> docs = docs.filter { it.get(field) == value } }
        // Documents lacking the field are kept, first when ascending and last when descending,
        // where Firestore's orderBy leaves them out.
        order?.let { (field, direction) ->
            val sorted = docs.sortedWith(compareBy { it.get(field) as? Comparable<Any> })
            docs = if (direction == Direction.ASCENDING) sorted else sorted.reversed()
        }
        max?.let { docs = docs.take(it.toInt()) }
        return Task(QuerySnapshot(docs), null)
    }
}

class CollectionReference internal constructor(store: FirebaseFirestore, name: String) :
    Query(store, name, null, null, null)

class FirebaseFirestore private constructor() {
    internal val collections = HashMap<String, MutableList<DocumentSnapshot>>()

    fun collection(name: String): CollectionReference = CollectionReference(this, name)

    /** Adds a document to the store (what the service's console does). */
    @Synchronized
    fun put(collection: String, id: String, data: Map<String, Any?>) {
        val docs = collections.getOrPut(collection) { ArrayList() }
        docs.removeAll { it.id == id }
        docs.add(DocumentSnapshot(id, data))
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
