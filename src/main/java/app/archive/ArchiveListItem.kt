package app.archive

import app.data.model.Archivable

/** A row of the archived-objects list: an archived model that can be picked in selection mode. */
interface ArchiveListItem : Archivable {
    var selected: Boolean
    val icon: String?
    val title: String
}

/** The archive screen's name for a row that can be picked in selection mode. */
typealias Selectable = ArchiveListItem
