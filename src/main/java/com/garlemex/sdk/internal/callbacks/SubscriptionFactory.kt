/*
 * Builds Subscription2 instances for DeezerCallback listeners. Each one gets the caller's
 * transform and hooks, DeliverResult2 as its result handler and the factory's executor as its
 * callback executor. subscribe only fills in defaults and forwards to newSubscription: the
 * defaults are an accept-all filter and no delivery executor. Neither method registers or
 * activates the result.
 */
package com.garlemex.sdk.internal.callbacks

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.subscriptions.Subscription2
import java.util.concurrent.Executor

internal class SubscriptionFactory(private val executor: Executor) {
    fun newSubscription(
        callback: DeezerCallback<Any?>,
        transform: (Any?) -> Any?,
        onSubscribe: (Any?) -> Any?,
        onUnsubscribe: (Any?) -> Unit,
        filter: (Any?) -> Boolean,
        deliveryExecutor: Executor?
    ): Subscription2<DeezerCallback<Any?>, Any?, Any?, Any?> {
        // With a null deliveryExecutor, Subscription2.deliver invokes DeliverResult2 directly on
        // the thread that calls deliver.
        return Subscription2(
            callback,
            transform,
            DeliverResult2,
            onSubscribe,
            onUnsubscribe,
            filter,
            executor,
            deliveryExecutor
        )
    }

    fun subscribe(
        callback: DeezerCallback<Any?>,
        transform: (Any?) -> Any?,
        onSubscribe: (Any?) -> Any?,
        onUnsubscribe: (Any?) -> Unit,
        filter: (Any?) -> Boolean = AcceptAllFilter5,
        deliveryExecutor: Executor? = null
    ): Subscription2<DeezerCallback<Any?>, Any?, Any?, Any?> =
        newSubscription(callback, transform, onSubscribe, onUnsubscribe, filter, deliveryExecutor)
}
