/*
 * Callback for PlayableResolver.resolve that returns its task unchanged.
 */
package com.garlemex.sdk.internal.c.resolve

import java.util.concurrent.FutureTask

/**
 * Identity task mapping function.
 */
object IdentityTaskFunction : (FutureTask<*>) -> FutureTask<*> {
    override fun invoke(task: FutureTask<*>) = task
}
