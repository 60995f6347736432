package com.garlemex.sdk.internal.core.platform

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * [Executor] that posts each command to the given [looper], the main looper for the SDK.
 */
internal class MainExecutor(looper: Looper) : Executor {
    private val handler = Handler(looper)

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
