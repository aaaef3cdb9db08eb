package app.data.model

/**
 * The archive time is nullable, so implementers can receive and return null.
 */
interface Archivable {
    var archivedAt: Long?
}
