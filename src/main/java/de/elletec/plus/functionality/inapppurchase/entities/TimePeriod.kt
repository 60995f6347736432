/*
 * Pairs a quantity with a free-form unit string; neither value is checked here.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class TimePeriod(
    val quantity: Int,
    val unit: String
)
