/*
 * Captures a lock-based transaction, a byte-array key and a MutableBucketEntry. On accept, it
 * passes all three, plus the incoming Optional, to a static method of
 * AbstractLockBasedProxyManager.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.AbstractLockBasedProxyManager;
import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.LockBasedTransaction;
import io.github.bucket4j.distributed.remote.MutableBucketEntry;

import j$.util.Optional;

import java.util.function.Consumer;

public final class LockBasedReadConsumer implements Consumer {

    public final LockBasedTransaction transaction;
    /**
     * The array reference is stored as given, so changes the caller makes to it after construction
     * are seen by accept.
     */
    public final byte[] key;
    public final MutableBucketEntry entry;

    public LockBasedReadConsumer(final LockBasedTransaction transaction, final byte[] key, final MutableBucketEntry entry) {
        this.transaction = transaction;
        this.key = key;
        this.entry = entry;
    }

    @Override
    public final void accept(Object object) {
        AbstractLockBasedProxyManager.g(
                transaction, key, entry, (Optional) object);
    }
}
