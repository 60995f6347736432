package com.garlemex.sdk.internal.core.store

/**
 * A store that has the time at which the last store content was updated.
 */
interface TimedStore<T> : Store<T> {

    /**
     * Epoch of the last store content update, 0 when never updated or cleared.
     */
    val updatedAt: Long

    /**
     * An [Observable] of this store .
     */
    val observable: Observable<T>

    /**
     * Indicates that the store has been updated since it was created or last cleared.
     */
    val isExpired: Boolean
        get() = updatedAt > 0L
}
