/*
 * Holds an upsell button's label and target; its kind may be null.
 */
package de.elletec.plus.functionality.shared.core.upselling.entities

data class UpsellingLinkButton(
    val text: String,
    val link: String,
    val type: UpsellLinkType?,
)
