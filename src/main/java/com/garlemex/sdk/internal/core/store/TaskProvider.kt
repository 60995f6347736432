package com.garlemex.sdk.internal.core.store

import java.util.concurrent.FutureTask

interface TaskProvider<T> {

    /**
     * The argument maps one FutureTask to another, as TaskIdentity does.
     */
    fun create(task: (FutureTask<T>) -> FutureTask<T>): FutureTask<T>

}
