/*
 * Holds the state of a suspended ImageLoaderEngine.decodeImage call: the engine, a SizedRequest
 * kept across suspension, the last resumed result and the label bits.
 */
package app.imageload;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageDecodeContinuation extends ContinuationImpl {
    public final ImageLoaderEngine loader;
    public SizedRequest sizedRequest;
    public Object result;
    public int labelBits;

    public ImageDecodeContinuation(ImageLoaderEngine imageLoaderEngine, ContinuationImpl continuation) {
        super(continuation);
        this.loader = imageLoaderEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        // Resuming re-enters decodeImage on the same loader, with null as the ordinary argument
        // and this object as the continuation.
        return this.loader.decodeImage(null, this);
    }
}
