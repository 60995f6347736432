package com.garlemex.sdk.common

/**
 * Interface for asynchronous operations in the Deezer SDK.
 */
public abstract class DeezerTask {
    public open fun cancel() {}

    public abstract fun isCancelled(): Boolean

    public abstract fun isRunning(): Boolean
}
