/*
 * Builds a Fetcher for Uri data by wrapping a ClientProvider, and reports a parallelism of 2 and
 * Uri as its data class.
 */
package app.network.sync

import app.functions.ClientProvider
import app.math.ClientWrapper
import app.source.Fetcher
import coil3.Uri
import kotlin.reflect.KClass

class NetworkFetcherFactory {

    fun create(): Fetcher<Uri> {
        return ClientWrapper(
            ClientProvider(14)
        )
    }

    fun defaultParallelism(): Int = 2

    fun dataClass(): KClass<Uri> = Uri::class
}
