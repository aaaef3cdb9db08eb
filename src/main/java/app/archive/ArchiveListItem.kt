package app.archive

import app.data.model.Archivable

/** A row of the archived-objects list: an archived model that can be picked in selection mode. */
interface ArchiveListItem : Archivable {
    var selected: Boolean
    val icon: String?
    val title: String
}
