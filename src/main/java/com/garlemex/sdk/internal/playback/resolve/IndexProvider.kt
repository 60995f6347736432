/*
 * Reports a size recomputed on every call by applying sizeFunction to the store's current value.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.c.sizing.Sized

internal class IndexProvider(
    private val sizeFunction: (Any?) -> Number,
    private val settings: Store<*>
) : Sized {

    /**
     * toInt truncates toward zero, so a result of 3.9 yields 3.
     */
    private fun computeValue() = sizeFunction.invoke(settings.get()).toInt()

    override fun size() = computeValue()
}
