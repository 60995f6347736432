/*
 * Bundles integer resource IDs for an upsell popup; footnote and image may be null.
 */
package de.elletec.plus.entities.common

data class UpsellPopupParams(
    val headlineResId: Int,
    val copytextResId: Int,
    val footnoteResId: Int?,
    val closeButtonResId: Int,
    val imageResId: Int?,
    val deactivatesMaxLinesValue: Boolean = false,
)
