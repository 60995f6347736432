package de.elletec.plus.ui.mobile.formatdetails.compose

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

/**
 * An editorial teaser row of the page (GetDetailsPageEditorialMultipurposeTeaserRows) as teaser
 * widgets. Written from its callers (FormatDetailsViewState, FormatDetailsScreen); the decompile lost
 * the class.
 */
data class MultipurposeRow(
    val title: String,
    val widgets: List<TeaserWidget>,
)
