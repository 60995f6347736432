/*
 * Captures a select-for-update transaction, a byte-array key and a RemoteBucketState. On accept,
 * it passes all three, with the incoming Optional, to a static method of
 * AbstractSelectForUpdateBasedProxyManager.
 */
package app.bucket.selectforupdate;

import io.github.bucket4j.distributed.proxy.generic.select_for_update.AbstractSelectForUpdateBasedProxyManager;
import io.github.bucket4j.distributed.proxy.generic.select_for_update.SelectForUpdateBasedTransaction;
import io.github.bucket4j.distributed.remote.RemoteBucketState;

import j$.util.Optional;

import java.util.function.Consumer;

public final class SelectForUpdateStateConsumer implements Consumer {

    public final SelectForUpdateBasedTransaction transaction;
    public final byte[] key;
    /**
     * Held by reference, so changes made to this state object elsewhere are visible when accept
     * runs.
     */
    public final RemoteBucketState remoteState;

    public SelectForUpdateStateConsumer(final SelectForUpdateBasedTransaction transaction,
            final byte[] key, final RemoteBucketState remoteState) {
        this.transaction = transaction;
        this.key = key;
        this.remoteState = remoteState;
    }

    @Override
    public final void accept(Object object) {
        // Argument order is transaction, key, state, Optional, and input that is not an Optional
        // throws ClassCastException.
        AbstractSelectForUpdateBasedProxyManager.h(
                transaction, key, remoteState, (Optional) object);
    }
}
