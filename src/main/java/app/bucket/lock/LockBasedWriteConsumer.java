/*
 * Holds the same state as LockBasedReadConsumer, a transaction, a byte-array key and a
 * MutableBucketEntry, but accept forwards it with the incoming Optional to a different static
 * method of AbstractLockBasedProxyManager.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.AbstractLockBasedProxyManager;
import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.LockBasedTransaction;
import io.github.bucket4j.distributed.remote.MutableBucketEntry;

import j$.util.Optional;

import java.util.function.Consumer;

public final class LockBasedWriteConsumer implements Consumer {

    public final LockBasedTransaction transaction;
    public final byte[] key;
    public final MutableBucketEntry entry;

    public LockBasedWriteConsumer(final LockBasedTransaction transaction, final byte[] key, final MutableBucketEntry entry) {
        this.transaction = transaction;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public final void accept(Object object) {
        // Arguments go in the order transaction, key, entry, Optional, and non-Optional input
        // fails the cast.
        AbstractLockBasedProxyManager.i(
                transaction, key, entry, (Optional) object);
    }
}
