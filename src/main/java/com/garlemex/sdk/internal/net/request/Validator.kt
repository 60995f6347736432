package com.garlemex.sdk.internal.net.request

/**
 * Defines something that can says if an object is still fresh (loaded maximum at a specific moment)
 */
interface Validator<T> {

    /**
     * Says if the given [target] is still fresh according to implementation.
     *
     * @param target the target to test.
     * @return `true` if [target] is supposed to be fresh enough to not be renewed.
     */
    fun isFreshWithTtl(target: T): Boolean

    /**
     * Says if the given [target] is still fresh according to implementation.
     *
     * @param target the target to test.
     * @return `true` if [target] is supposed to be fresh enough to not be renewed.
     */
    fun isFresh(target: T): Boolean

}
