package com.garlemex.sdk.internal.core.store

/**
 * S is the observed value that is compared; T is the value stored on a match.
 */
interface CompareAndSet<S, T> : Store<T> {

    /**
     * Atomic compare and set operation.
     *
     * Only sets the new value if the last observed value matches the expected value, in that case
     * it returns true. Otherwise, it returns false.
     */
    fun compareAndSet(expected: S?, new: T): Boolean

    /**
     * Reads the last observed value.
     */
    fun read(): S?
}
