@file:JvmName("TeaserRowMusicKt")

package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType

/**
 * Returns a new [TeaserRowMusic] with all streamable widgets updated with
 * the premium state of the provided user.
 */
fun TeaserRowMusic.withStreamableWidgets(
    canStream: Boolean,
): TeaserRowMusic {
    // Square widgets for radio stations stay premium even when canStream is false; round widgets
    // follow canStream, and other widget types pass through unchanged.
    val widgetsWithRights = widgets.map {
        when (it) {
            is TeaserWidgetMusicSquare -> it.copy(isPremium = canStream || it.mediaType == MediaType.RADIO_STATION)
            is TeaserWidgetMusicRound -> it.copy(isPremium = canStream)
            else -> it
        }
    }
    // Only widgets are replaced; every other row field is copied as is.
    return this.copy(widgets = widgetsWithRights)
}

/**
 * Returns a new [TeaserWidgetMusicStandard] updated with
 * the premium state of the provided user.
 */
fun TeaserWidgetMusicStandard.withStreamableWidget(
    canStream: Boolean,
): TeaserWidgetMusicStandard {
    // Applies the same premium rule as withStreamableWidgets, to a single widget.
    return when (this) {
        is TeaserWidgetMusicSquare -> this.copy(isPremium = canStream || this.mediaType == MediaType.RADIO_STATION)
        is TeaserWidgetMusicRound -> this.copy(isPremium = canStream)
        else -> this
    }
}
