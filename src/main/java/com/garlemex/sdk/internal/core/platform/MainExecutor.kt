package com.garlemex.sdk.internal.core.platform

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * [Executor] that runs each command on the given [looper], the main looper for the SDK: at once when the caller
 * already is on it (a caller there that waits for the result would otherwise wait for itself), else posted.
 */
internal class MainExecutor(looper: Looper) : Executor {
    private val handler = Handler(looper)

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == handler.looper) command.run() else handler.post(command)
    }
}
