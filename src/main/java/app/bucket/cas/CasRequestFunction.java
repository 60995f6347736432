/*
 * Captures a compare-and-swap proxy manager, a request, a timeout and an async operation, so that
 * a later stage producing a byte array can pass that array, with all four captured values, to a
 * static method of AbstractCompareAndSwapBasedProxyManager. The fields are final and set once, so
 * repeated apply calls reuse the same four values.
 */
package app.bucket.cas;

import io.github.bucket4j.distributed.proxy.Timeout;
import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.AbstractCompareAndSwapBasedProxyManager;
import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.AsyncCompareAndSwapOperation;
import io.github.bucket4j.distributed.remote.Request;

import java.util.function.Function;

public final class CasRequestFunction implements Function {

    public final AbstractCompareAndSwapBasedProxyManager proxyManager;
    public final Request request;
    public final Timeout timeout;
    public final AsyncCompareAndSwapOperation asyncOperation;

    public CasRequestFunction(final AbstractCompareAndSwapBasedProxyManager proxyManager,
            final Request request, final Timeout timeout,
            final AsyncCompareAndSwapOperation asyncOperation) {
        this.proxyManager = proxyManager;
        this.request = request;
        this.timeout = timeout;
        this.asyncOperation = asyncOperation;
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a byte array, and any other type throws ClassCastException here.
        return AbstractCompareAndSwapBasedProxyManager.h(
                proxyManager, request, timeout, asyncOperation, (byte[]) object);
    }
}
