package com.garlemex.sdk.internal.provider

import java.util.concurrent.FutureTask

/**
 * Task source that wraps a [delegate] implementation and exposes it as a
 * [TaskSource] compatible instance.
 */
public class DelegatingTaskProvider(
    private val delegate: com.garlemex.sdk.internal.core.store.TaskProvider<*>
) : TaskSource {

    /**
     * A callback accepting Any? fits whatever result type the delegate provider produces.
     */
    override fun load(callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> = delegate.createTask(callback)
}
