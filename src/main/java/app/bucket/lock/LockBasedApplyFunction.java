/*
 * Adapts a LockBasedTransaction to a raw Function, where apply casts its argument to Optional and
 * returns the transaction's result for it.
 */
package app.bucket.lock;

import io.github.bucket4j.distributed.proxy.generic.pessimistic_locking.LockBasedTransaction;

import j$.util.Optional;

import java.util.function.Function;

public final class LockBasedApplyFunction implements Function {

    public final LockBasedTransaction transaction;

    public LockBasedApplyFunction(final LockBasedTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final Object apply(Object object) {
        return transaction.e((Optional) object);
    }
}
