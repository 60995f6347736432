package com.garlemex.sdk.internal.provider

import java.util.concurrent.FutureTask

/**
 * Contract for starting a [FutureTask] on demand.
 */
public interface TaskSource {

    /**
     * Produces a [FutureTask] that reports to the supplied [callback].
     */
    public fun load(callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*>
}
