package com.garlemex.sdk.internal.core.store

import java.util.concurrent.FutureTask

interface TaskProvider<T> {

    /**
     * Creates the task and hands it to [wrapper] before it is submitted (as TaskSubmitter.submit
     * does); the wrapped task is returned.
     */
    fun <R> createTask(wrapper: (FutureTask<T>) -> FutureTask<out R>): FutureTask<out R>

}
