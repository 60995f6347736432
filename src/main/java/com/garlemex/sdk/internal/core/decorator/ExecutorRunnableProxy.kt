package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.util.Disposable2

internal class ExecutorRunnableProxy(
    target: Disposable2,
    executor: BlockingRunner,
) : ExecutorProxy<Disposable2>(target, executor), Disposable2 {

    /**
     * The block's receiver is target, so this disposes the wrapped object, not this proxy.
     */
    override fun dispose(): Unit = postOnExecutor { dispose() }

}
