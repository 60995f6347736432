/*
 * Adapts a SelectForUpdateBasedTransaction to a raw Function, where apply casts the argument to
 * Optional and returns what the transaction yields for it.
 */
package app.bucket.selectforupdate;

import io.github.bucket4j.distributed.proxy.generic.select_for_update.SelectForUpdateBasedTransaction;

import j$.util.Optional;

import java.util.function.Function;

public final class SelectForUpdateApplyFunction implements Function {

    public final SelectForUpdateBasedTransaction transaction;

    public SelectForUpdateApplyFunction(final SelectForUpdateBasedTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final Object apply(Object object) {
        // Non-Optional input throws ClassCastException.
        return transaction.e((Optional) object);
    }
}
