// Stand-in for the cloud store (Firebase Firestore and Storage) the legacy app reads firmware
// releases and files from: collections and files live in memory and are filled by whoever runs
// the app (FirebaseFirestore.getInstance().put, FirebaseStorage.getInstance().files).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentSnapshot(val id: String, val data: Map<String, Any>?)

class QuerySnapshot(val documents: List<DocumentSnapshot>)

open class Query internal constructor(
    protected val store: FirebaseFirestore,
    protected val name: String,
    private val order: Pair<String, Direction>?,
    private val max: Long?
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction): Query = Query(store, name, field to direction, max)

    fun limit(limit: Long): Query = Query(store, name, order, limit)

    fun get(): Task<QuerySnapshot> {
        // Without orderBy, documents come in insertion order, unlike Firestore, which orders them
        // by document ID.
        var docs: List<DocumentSnapshot> = store.collections[name].orEmpty()
        order?.let { (field, direction) ->
            val sorted = docs.sortedWith(compareBy { (it.data?.get(field) as? Comparable<Any>) })
            docs = if (direction == Direction.ASCENDING) sorted else sorted.reversed()
        }
        max?.let { docs = docs.take(it.toInt()) }
        return Task(QuerySnapshot(docs), null)
    }
}

class CollectionReference internal constructor(store: FirebaseFirestore, name: String) :
    Query(store, name, null, null) {
    fun document(id: String): DocumentReference = DocumentReference(store, name, id)
}

class DocumentReference internal constructor(
    private val store: FirebaseFirestore,
    private val collection: String,
    val id: String
) {
    /** Replaces the whole document. */
    fun set(data: Map<String, Any>): Task<Void?> {
        val docs = store.collections.getOrPut(collection) { ArrayList() }
        docs.removeAll { it.id == id }
        docs.add(DocumentSnapshot(id, data))
        return Task(null, null)
    }
}

class FirebaseFirestore private constructor() {
    val collections = HashMap<String, MutableList<DocumentSnapshot>>()

    fun collection(name: String): CollectionReference = CollectionReference(this, name)

    fun put(collection: String, id: String, data: Map<String, Any>) {
        collections.getOrPut(collection) { ArrayList() }.add(DocumentSnapshot(id, data))
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
