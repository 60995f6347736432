/*
 * Binds a compare-and-swap proxy manager and a key into a raw Function whose apply passes both,
 * plus the incoming Optional, to a static method of AbstractCompareAndSwapBasedProxyManager and
 * returns its result.
 */
package app.bucket.cas;

import io.github.bucket4j.distributed.proxy.generic.compare_and_swap.AbstractCompareAndSwapBasedProxyManager;

import j$.util.Optional;

import java.util.function.Function;

public final class CasOptionalFunction implements Function {

    public final AbstractCompareAndSwapBasedProxyManager proxyManager;
    public final Object key;

    public CasOptionalFunction(final AbstractCompareAndSwapBasedProxyManager proxyManager, final Object key) {
        this.proxyManager = proxyManager;
        this.key = key;
    }

    @Override
    public final Object apply(Object object) {
        // Arguments go in the order manager, key, value, and non-Optional input fails the cast.
        return AbstractCompareAndSwapBasedProxyManager.l(
                proxyManager, key, (Optional) object);
    }
}
