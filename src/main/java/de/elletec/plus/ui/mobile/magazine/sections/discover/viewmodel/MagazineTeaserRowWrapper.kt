package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

/**
 * # Data class MagazineTeaserRowWrapper
 *
 * Wrapper data class around a list of [MagazineTeaserRow]s.
 *
 */
data class MagazineTeaserRowWrapper(
    val magazineTeaserRows: List<MagazineTeaserRow>?,
)
