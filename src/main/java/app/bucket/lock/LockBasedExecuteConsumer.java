/*
 * Consumer over a LockBasedTransaction that matches LockBasedCompleteConsumer except for which
 * transaction method receives the Optional.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.LockBasedTransaction;

import j$.util.Optional;

import java.util.function.Consumer;

public final class LockBasedExecuteConsumer implements Consumer {

    public final LockBasedTransaction transaction;

    public LockBasedExecuteConsumer(final LockBasedTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object object) {
        transaction.a((Optional) object);
    }
}
