/*
 * Mutable row and widget indices, both starting at zero; mutating them changes hashCode.
 */
package de.elletec.plus.ui.common.podcasts.model

data class TvTeaserFocus(
    var rowIndex: Int = 0,
    var widgetIndex: Int = 0,
)
