/*
 * Holds the texts, thumbnail, identifiers and optional more-button navigation target that the
 * fullscreen audio player shows for one track.
 */
package de.elletec.plus.functionality.podcast.player.model

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

data class FullscreenAudioPlayerMetaData(
    val toolbarSubTitle: String,
    val audioTitle: String,
    val audioSubTitle: String,
    var thumbnailUrl: String?,
    var parentId: String?,
    var id: String,
    val showMoreButton: Boolean,
    val showMoreButtonNavigationTarget: NavigationTarget?,
    val canonicalUrl: String?
)
