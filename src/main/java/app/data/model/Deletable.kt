package app.data.model

/**
 * The deletion time of a soft-deleted record; null while the record is not deleted.
 */
interface Deletable {
    var deletedAt: Long?
}
