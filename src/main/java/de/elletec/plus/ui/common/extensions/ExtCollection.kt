package de.elletec.plus.ui.common.extensions

/**
 * The first [count] elements, or all of them when there are fewer.
 */
fun <T> List<T>.limitTo(count: Int): List<T> = take(count)
