/*
 * Carries a successful image load: the image and its request, the data source, both cache keys,
 * and the sampled and cached-placeholder flags.
 */
package app.image

import coil3.Image
import coil3.decode.DataSource
import coil3.memory.MemoryCache
import coil3.request.ImageRequest

data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult
