package com.garlemex.sdk.internal.subscriptions

import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 * Represents a callback subscription that applies filters, optional transforms,
 * and schedules deliveries on the configured executors.
 *
 * @param Callback Base callback type receiving transformed results.
 * @param SdkArgs Transformed payload type delivered by this subscription.
 * @param InternalArgs Raw event payload type accepted by this subscription.
 * @param UnsubscribeParam Parameter type passed to the unsubscribe callback.
 */
internal class Subscription2<Callback : Any, SdkArgs : Any?, InternalArgs, UnsubscribeParam>(
    callback: Callback,
    private val transform: (InternalArgs) -> SdkArgs,
    private val onResult: (Callback, SdkArgs?) -> Unit,
    private val onSubscribe: (Subscription2<Callback, SdkArgs, InternalArgs, UnsubscribeParam>) -> UnsubscribeParam?,
    private val onUnsubscribe: (UnsubscribeParam) -> Unit,
    private val filter: (InternalArgs) -> Boolean,
    private val callbackExecutor: Executor,
    private val deliveryExecutor : Executor?
) : (InternalArgs) -> Unit {
    /** Weak reference to the user callback; null once it is reclaimed */
    private val callbackRef: WeakReference<Callback> = WeakReference(callback)

    /** Returns the subscribed callback, or null if it was garbage-collected. */
    fun getCallback(): Callback? = callbackRef.get()

    /**
     * Applies the filter, and triggers [deliver] if it passes.
     */
    fun dispatchIfMatches(value: InternalArgs) {
        // A rejected value is neither transformed nor delivered.
        if (filter(value)) {
            deliver(transform(value))
        }
    }

    /** Subscription returned by the registration callback, used for removal. */
    private var subscription : UnsubscribeParam? = null

    /** Activates the subscription by invoking [onSubscribe], resetting any previous state first. */
    fun subscribe() {
        // Releasing first means a second subscribe leaves only the newest onSubscribe result held.
        unsubscribe()
        subscription = onSubscribe(this)
    }

    /**
     * Delivers the transformed event to the callback on the configured executor,
     * or schedules an unsubscribe when the callback has been reclaimed.
     */
    fun deliver(value: SdkArgs?) {
        // Read once into a strong local so the callback cannot be reclaimed between the null check
        // and onResult.
        val realCallback = getCallback()

        // The callback was reclaimed while still subscribed: release the subscription on the callback executor
        fun unsubscribeOfLost() {
            callbackExecutor.execute {
                unsubscribe()
            }
        }

        // A reclaimed callback gets no delivery; the event is dropped.
        realCallback ?: return unsubscribeOfLost()

        val delivery = {
            onResult(realCallback, value)
        }

        // Without a delivery executor, onResult runs synchronously on the caller's thread.
        deliveryExecutor?.execute(delivery) ?: delivery()
    }

    /** Removes the subscription by invoking [onUnsubscribe] */
    fun unsubscribe() {
        // Called only when onSubscribe returned non-null; clearing afterwards makes a second
        // unsubscribe a no-op.
        subscription?.run(onUnsubscribe)
        subscription = null
    }

    /**
     * Invoking the subscription as a function filters, transforms, then delivers.
     */
    override fun invoke(p1: InternalArgs) {
        dispatchIfMatches(p1)
    }

    internal companion object {
        fun <Callback : Any> create(
            callback: Callback,
            onResult: (Callback, Any?) -> Unit,
            onSubscribe: (Subscription2<Callback, Any?, Any?, *>) -> Any?,
            onUnsubscribe: (Any?) -> Unit,
            filter: (Any?) -> Boolean = DefaultFilter,
            callbackExecutor: Executor,
            deliveryExecutor: Executor? = null
        ): Subscription2<Callback, Any?, Any?, Any?> {
            // Builds an untransformed subscription: IdentityTransform passes raw events straight
            // to onResult.
            return Subscription2(
                callback = callback,
                transform = IdentityTransform,
                onResult = onResult,
                onSubscribe = onSubscribe,
                onUnsubscribe = onUnsubscribe,
                filter = filter,
                callbackExecutor = callbackExecutor,
                deliveryExecutor = deliveryExecutor
            )
        }
    }
}
