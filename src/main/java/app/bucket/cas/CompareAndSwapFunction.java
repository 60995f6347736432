/*
 * Wraps a synchronous CompareAndSwapOperation as a raw Function that forwards each Optional
 * argument to the operation and returns its result unchanged.
 */
package app.bucket.cas;

import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.CompareAndSwapOperation;

import j$.util.Optional;

import java.util.function.Function;

public final class CompareAndSwapFunction implements Function {

    public final CompareAndSwapOperation operation;

    public CompareAndSwapFunction(final CompareAndSwapOperation operation) {
        this.operation = operation;
    }

    @Override
    public final Object apply(Object object) {
        return operation.a((Optional) object);
    }
}
