/*
 * Keeps one lazily created shared instance that holds an RxJava Subscription, an active flag and a
 * VideoController.ValidatorListener; stop() resets the flag, drops the listener and cancels the
 * subscription.
 */
package de.seltato.everest.video;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class BlockingValidator {

    private Subscription subscription = Subscriptions.a();
    private boolean active;
    private static BlockingValidator instance;

    private VideoController.ValidatorListener validatorListener;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static BlockingValidator getInstance() {
        if ((instance == null)) {
            instance = new BlockingValidator();
        }

        return instance;
    }

    public void stop() {
        Timber.d("stop: ");
        active = false;
        validatorListener = null;
        // Unsubscribes only when a subscription exists and has not already been cancelled, so
        // calling stop twice is harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
