/*
 * Reports a favorite action's new state only when it targets the shown item.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.functionality.podcast.player.model.FullscreenAudioPlayerMetaData

/**
 * Actions for other ids yield null.
 */
internal suspend fun hasUpdated(it: FavoriteAction, metaData: FullscreenAudioPlayerMetaData): Boolean? = if (it.rrn == metaData.id) it.isFavorite else null
