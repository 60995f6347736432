/*
 * Function object that wraps a Disposable in an ExecutorRunnableProxy bound to the given runner.
 * Its type fits the transform parameter that TransformingPlayerProxy takes.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.decorator.ExecutorRunnableProxy
import com.garlemex.sdk.internal.core.util.Disposable

internal class TrackWrapperFunction(
    private val executor: BlockingRunner
) : (Disposable) -> Disposable{

    fun wrapTrackSource(source : Disposable): Disposable = ExecutorRunnableProxy(source,executor)

    override fun invoke(source: Disposable) = wrapTrackSource(source)
}
