/*
 * Pairs a feature name with its footnote text; both are non-null strings.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class TopFeature(
    val name: String,
    val footnote: String
)
