/*
 * Pairs a row index and a widget index as one value with equality.
 */
package de.elletec.plus.ui.common.podcasts.model

data class TvDiscoverFocus(
    val rowIndex: Int,
    val widgetIndex: Int
)
