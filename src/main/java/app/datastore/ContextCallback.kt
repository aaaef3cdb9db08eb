/*
 * Supplies no migrations: returns an empty list for any context.
 */
package app.datastore

import android.content.Context

internal object ContextCallback : (Context) -> List<Any> {

    override fun invoke(context: Context): List<Any> = emptyList()
}
