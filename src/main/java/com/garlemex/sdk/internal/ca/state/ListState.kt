/*
 * Holds a list of items, a flag and an optional label.
 */
package com.garlemex.sdk.internal.ca.state

data class ListState2<T : Any>(
    val items: List<T>,
    val flag: Boolean,
    val label: String?,
) {
    /**
     * Short keys replace the property names: items [1], flag true and label null print as a(c=[1],
     * a=true, b=null).
     */
    override fun toString(): String = "a(c=" + items + ", a=" + flag + ", b=" + label + ")"
}
