/*
 * Pairs one page of teaser rows with whether another page follows.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserRowInfo(
    val hasNextPage: Boolean,
    val teaserRows: List<TeaserRow>
)
