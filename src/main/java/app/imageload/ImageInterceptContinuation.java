/*
 * Holds the state of a suspended ByteSlicer.intercept call: the request, request state, cache key,
 * options, the interceptor list with a count and an index, and the last resumed result.
 */
package app.imageload;

import app.image.LoadOptions;
import app.image.LoadRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.intercept.ByteSlicer;

public final class ImageInterceptContinuation extends ContinuationImpl {
    public coil3.i_2 imageRequest;
    public RequestState requestState;
    public LoadRequest cacheKey;
    public LoadOptions dataSource;
    public List interceptors;
    public int count;
    public int index;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits = this.labelBits | Integer.MIN_VALUE;
        // Unlike the engine continuations, this keeps no receiver. Resuming calls the static
        // ByteSlicer.intercept with four nulls and this object.
        return ByteSlicer.intercept(
                null, null, null, null, this);
    }

    public ImageInterceptContinuation(Continuation continuation) {
        super(continuation);
    }
}
