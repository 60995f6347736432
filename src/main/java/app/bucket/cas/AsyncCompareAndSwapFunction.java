/*
 * Wraps an AsyncCompareAndSwapOperation as a raw Function, so code that holds only a Function can
 * hand an Optional to the operation and get its result back.
 */
package app.bucket.cas;

import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.AsyncCompareAndSwapOperation;

import j$.util.Optional;

import java.util.function.Function;

public final class AsyncCompareAndSwapFunction implements Function {

    public final AsyncCompareAndSwapOperation asyncOperation;

    public AsyncCompareAndSwapFunction(final AsyncCompareAndSwapOperation asyncOperation) {
        this.asyncOperation = asyncOperation;
    }

    @Override
    public final Object apply(Object object) {
        // The argument is cast to Optional, so any other input type throws ClassCastException
        // before the operation runs.
        return asyncOperation.a((Optional) object);
    }
}
