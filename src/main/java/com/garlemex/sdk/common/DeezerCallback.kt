package com.garlemex.sdk.common

/**
 * Generic callback for asynchronous operations in the Deezer SDK.
 *
 * Use this to handle the result or failure of an operation.
 */
public interface DeezerCallback<T> {
    /**
     * Called when the operation fails.
     *
     * @param exception The error that made the operation fail.
     */
    public fun onError(exception: Exception)

    /**
     * Called when the operation completes successfully.
     *
     * @param result The operation's result.
     */
    public fun onSuccess(result: T)
}
