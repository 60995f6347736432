package de.elletec.plus.functionality.shared.teaser.entities

/**
 * Represents a row in the MusicPage, containing a list of music-related widgets.
 *
 * @property headline The headline of the row.
 * @property widgets The list of music widgets in the row.
 * @property layout The layout of the widgets in the row.
 * @property type The sub type of the row.
 * @property showMoreTarget The link to navigate to if 'SHOW MORE' is pressed
 * @property trackingPosition The position of the row used for tracking
 * @property id The id of the row, if available
 * @property hasTopMargin Whether the row should have top margin.
 * @property titleClickable Whether the row title is clickable.
 */
data class TeaserRowMusic(
    val headline: String? = null,
    val widgets: List<TeaserWidgetMusicBase>,
    val layout: MusicPage.RowLayout = MusicPage.RowLayout.STANDARD,
    val type: MusicPage.RowSubType = MusicPage.RowSubType.NONE,
    val showMoreTarget: String? = null,
    val trackingPosition: Int = 0,
    val id: String? = null,
    val hasTopMargin: Boolean = false,
    val titleClickable: Boolean = false,
)
