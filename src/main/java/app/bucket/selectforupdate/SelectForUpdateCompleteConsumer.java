/*
 * Adapts a SelectForUpdateBasedTransaction to a Consumer that casts each accepted value to
 * Optional and hands it to the transaction.
 */
package app.bucket.selectforupdate;

import io.github.bucket4j.distributed.proxy.generic.select_for_update.SelectForUpdateBasedTransaction;

import j$.util.Optional;

import java.util.function.Consumer;

public final class SelectForUpdateCompleteConsumer implements Consumer {

    /**
     * The transaction is kept by reference, so every accept call acts on the same transaction
     * object.
     */
    public final SelectForUpdateBasedTransaction transaction;

    public SelectForUpdateCompleteConsumer(final SelectForUpdateBasedTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final void accept(Object object) {
        transaction.b((Optional) object);
    }
}
