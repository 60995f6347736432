/*
 * Binds a select-for-update proxy manager and a key into a raw Function, where apply passes the
 * manager, the key and the incoming Optional to a static method of
 * AbstractSelectForUpdateBasedProxyManager and returns its result.
 */
package app.bucket.selectforupdate;

import io.github.bucket4j.distributed.proxy.generic.select_for_update.AbstractSelectForUpdateBasedProxyManager;

import j$.util.Optional;

import java.util.function.Function;

public final class SelectForUpdateProxyFunction implements Function {

    public final AbstractSelectForUpdateBasedProxyManager proxyManager;
    public final Object key;

    public SelectForUpdateProxyFunction(final AbstractSelectForUpdateBasedProxyManager proxyManager, final Object key) {
        this.proxyManager = proxyManager;
        this.key = key;
    }

    @Override
    public final Object apply(Object object) {
        return AbstractSelectForUpdateBasedProxyManager.g(
                proxyManager, key, (Optional) object);
    }
}
