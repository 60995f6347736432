/*
 * Wraps a Disposable so that disposing it runs the wrapped target's dispose through the
 * BlockingRunner.
 */
package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.util.Disposable

internal class ExecutorRunnableProxy(
    target: Disposable,
    executor: BlockingRunner,
) : ExecutorProxy<Disposable>(target, executor), Disposable {

    /**
     * The block's receiver is target, so this disposes the wrapped object instead of recursing
     * into this proxy.
     */
    override fun dispose(): Unit = postOnExecutor { dispose() }

}
