package app.network.sync

import app.functions.ClientProvider
import app.math.ClientWrapper
import app.source.Fetcher
import coil3.G_2
import kotlin.reflect.KClass

class NetworkFetcherFactory {

    /**
     * Every call builds a new wrapper and provider; nothing is shared between calls.
     */
    fun create(): Fetcher<G_2> {
        return ClientWrapper(
            ClientProvider(14)
        )
    }

    fun defaultParallelism(): Int = 2

    fun dataClass(): KClass<G_2> = G_2::class
}
