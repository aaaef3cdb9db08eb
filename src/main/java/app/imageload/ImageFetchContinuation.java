/*
 * Holds the state of a suspended ImageLoaderEngine.fetchImage call. Besides the fixed loader, it
 * keeps the image source, cache key, request, options, engine, cached value and an index across
 * suspension, plus the last resumed result.
 */
package app.imageload;

import app.image.LoadOptions;
import app.image.LoadRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageFetchContinuation extends ContinuationImpl {
    public coil3.e_2 imageSource;
    public LoadRequest cacheKey;
    public coil3.i_2 imageRequest;
    public LoadOptions dataSource;
    public ImageLoaderEngine engine;
    public Object cachedValue;
    public Object result;
    public final ImageLoaderEngine loader;
    /**
     * Kept across suspension together with the other mutable fields, so fetchImage can continue
     * where it stopped.
     */
    public int index;
    public int labelBits;

    public ImageFetchContinuation(ImageLoaderEngine imageLoaderEngine, ContinuationImpl continuation) {
        super(continuation);
        this.loader = imageLoaderEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        // Resuming re-enters fetchImage with five null ordinary arguments and this object as the
        // continuation.
        return this.loader.fetchImage(
                null, null, null, null, null, this);
    }
}
