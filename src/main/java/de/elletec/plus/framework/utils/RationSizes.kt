/*
 * Width and height integers taken from a width:height ratio string.
 */
package de.elletec.plus.framework.utils

data class RationSizes(
    val ratioWidth: Int,
    val ratioHeight: Int
)
