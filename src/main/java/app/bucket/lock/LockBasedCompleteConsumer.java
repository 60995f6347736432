/*
 * Adapts a LockBasedTransaction to a Consumer that casts each accepted value to Optional and
 * passes it to the transaction, returning nothing to the caller.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.LockBasedTransaction;

import j$.util.Optional;

import java.util.function.Consumer;

public final class LockBasedCompleteConsumer implements Consumer {

    public final LockBasedTransaction transaction;

    public LockBasedCompleteConsumer(final LockBasedTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object object) {
        transaction.b((Optional) object);
    }
}
