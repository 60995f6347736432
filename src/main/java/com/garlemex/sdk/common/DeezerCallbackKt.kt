@file:JvmName("DeezerCallbackKt")

package com.garlemex.sdk.common

/**
 * Creates a [DeezerCallback] with optional handlers for success and failure cases.
 */
public fun <T> createCallback(
    onResult: ((T) -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null
): DeezerCallback<T> = object : DeezerCallback<T> {
    // A handler left null turns that call into a no-op, so the result or error is silently
    // dropped.
    override fun onError(exception: Exception) {
        onError?.invoke(exception)
    }

    override fun onSuccess(result: T) {
        onResult?.invoke(result)
    }
}
