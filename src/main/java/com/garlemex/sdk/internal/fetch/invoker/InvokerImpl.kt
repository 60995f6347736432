/*
 * Implements Loader by handing the key list and a size cap to the injected factory, then letting
 * the returned TaskProvider build the task through the caller's wrapper.
 */
package com.garlemex.sdk.internal.fetch.invoker

import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

internal class InvokerImpl(
    private val factory: Function2<List<Any?>, Int, TaskProvider<*>>
) : Loader {
    override fun load(key: List<Any?>, block: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> {
        // The factory is asked for at most 300 items at once.
        val limit  = key.size
        // A 450-key list passes 300 as the cap, while a 120-key list passes 120.
        val min300 = if (limit < 300) limit else 300

        @Suppress("UNCHECKED_CAST")
        val s      = factory.invoke(key, min300) as TaskProvider<Any?>
        return s.createTask(block)
    }
}
