/*
 * Returns the given FutureTask itself, unchanged and unwrapped.
 */
package com.garlemex.sdk.internal.core.store

import java.util.concurrent.FutureTask

object TaskIdentity : (FutureTask<*>) -> FutureTask<*> {

    override fun invoke(task: FutureTask<*>): FutureTask<*> {
        return task
    }
}
