/*
 * Holds the state of a suspended ImageLoaderEngine.loadImage call. It keeps the image source,
 * cache key, options, request, engine, fetch result, cached value and an index across suspension,
 * along with the fixed loader and the last result.
 */
package app.imageload;

import app.image.LoadOptions;
import app.image.LoadRequest;

import app.source.SourceFetchResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoadContinuation extends ContinuationImpl {
    public coil3.e_2 imageSource;
    public LoadRequest cacheKey;
    public LoadOptions dataSource;
    public coil3.i_2 imageRequest;
    public ImageLoaderEngine engine;
    public SourceFetchResult fetcher;
    public Object cachedValue;
    public int index;
    public Object result;
    public final ImageLoaderEngine loader;
    public int labelBits;

    public ImageLoadContinuation(ImageLoaderEngine imageLoaderEngine, ContinuationImpl continuation) {
        super(continuation);
        this.loader = imageLoaderEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;
        // loadImage is static, so the loader stored at construction is passed as its first
        // argument, followed by six nulls and this object.
        return ImageLoaderEngine.loadImage(
                this.loader, null, null, null, null, null, null, this);
    }
}
