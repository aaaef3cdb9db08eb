package app.database

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Insets
import android.net.Uri

/**
 * Wrapper for the [Cursor] notification URI list calls and [Insets] creation.
 */
object CursorNotifications {

    /** @return notification URIs for change observation. */
    fun queryNotificationUris(cursor: Cursor): List<Uri> = cursor.notificationUris ?: emptyList()

    /** @return [Insets] for window inset handling. */
    fun createInsets(left: Int, top: Int, right: Int, bottom: Int): Insets =
        Insets.of(left, top, right, bottom)

    /** Register [uris] for [cursor] change notifications. */
    fun registerNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) =
        cursor.setNotificationUris(cr, uris)
}
