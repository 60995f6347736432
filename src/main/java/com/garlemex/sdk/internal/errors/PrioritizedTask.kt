/*
 * Each task takes the next value of a shared AtomicLong as its sequence when constructed, with
 * fixed priority 0 and its name as tag.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.core.concurrent.PrioritizedRunnable
import java.util.concurrent.atomic.AtomicLong

internal abstract class PrioritizedTask (
    private val name : String,
) : PrioritizedRunnable<PrioritizedTask> {

    override fun priority() = 0

    companion object {
        private val nextSequence = AtomicLong(0L)
    }

    private val sequenceNumber = nextSequence.getAndIncrement()
    override fun sequence() = sequenceNumber
    override fun tag(): Any = name
}
