/*
 * Result handler that SubscriptionFactory hands to every subscription it builds; it passes the
 * value, possibly null, straight to the callback's onSuccess.
 */
package com.garlemex.sdk.internal.callbacks

import com.garlemex.sdk.common.DeezerCallback

internal object DeliverResult2 : (DeezerCallback<Any?>, Any?) -> Unit {
    override fun invoke(callback: DeezerCallback<Any?>, value: Any?) {
        callback.onSuccess(value)
    }
}
