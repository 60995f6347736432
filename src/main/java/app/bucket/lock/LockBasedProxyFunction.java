/*
 * Binds a lock-based proxy manager and a key into a raw Function, where apply hands the manager,
 * the key and the incoming Optional to a static method of AbstractLockBasedProxyManager and
 * returns its result.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.AbstractLockBasedProxyManager;

import j$.util.Optional;

import java.util.function.Function;

public final class LockBasedProxyFunction implements Function {

    public final AbstractLockBasedProxyManager proxyManager;
    public final Object key;

    public LockBasedProxyFunction(final AbstractLockBasedProxyManager proxyManager, final Object key) {
        this.proxyManager = proxyManager;
        this.key = key;
    }

    @Override
    public final Object apply(Object object) {
        return AbstractLockBasedProxyManager.h(
                proxyManager, key, (Optional) object);
    }
}
