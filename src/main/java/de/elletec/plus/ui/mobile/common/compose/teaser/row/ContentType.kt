package de.elletec.plus.ui.mobile.common.compose.teaser.row

/**
 * Possible content types of the widgets in a teaser row
 */
enum class ContentType {
    /**
     * One constant for each kind of widget a teaser row renders.
     */
    TEASER_WIDGET_ROUND,
    TEASER_WIDGET_SQUARE,
    TEASER_WIDGET_STATIC,
    TEASER_WIDGET_ADD_ARTIST,
    TEASER_WIDGET_SHOW_MORE
}
