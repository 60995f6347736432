/*
 * Wraps a copy of a non-empty list, so callers can read the first element through head without
 * checking size; every factory goes through fromList, which rejects an empty list.
 */
package com.garlemex.sdk.internal.common.util

/** A read-only list that holds at least one element. */
internal class FrozenList<out T> private constructor(private val items: List<T>) : List<T> by items {
    /**
     * This cannot throw, since the private constructor is reached only after fromList has checked
     * for at least one element.
     */
    val head: T get() = items[0]

    companion object {
        fun <T> fromList(items: List<T>): FrozenList<T> {
            require(items.isNotEmpty()) { "A FrozenList needs at least one element" }
            return FrozenList(items.toList())
        }

        fun <T> of(items: List<T>): FrozenList<T> = fromList(items)

        fun <T> of(vararg items: T): FrozenList<T> = fromList(items.toList())
    }
}
