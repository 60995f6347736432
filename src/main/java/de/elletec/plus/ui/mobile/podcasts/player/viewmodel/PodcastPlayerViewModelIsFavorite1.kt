/*
 * Checks whether the shown item's id is among the favorite Rrn values.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.podcast.player.model.FullscreenAudioPlayerMetaData

/**
 * An empty list gives false.
 */
internal suspend fun isFavoriteMatch(favorites: List<Rrn>, metaData: FullscreenAudioPlayerMetaData): Boolean =
    favorites.any { it.value == metaData.id }
