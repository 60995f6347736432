package de.elletec.plus.ui.mobile.watch.watchvod.discover.extension

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel

/**
 * Fills the same metadata for a movie. A movie has no parent or next episode, so both are null,
 * its stream type is always VOD, and its subtitle is empty.
 */
fun TeaserWidgetMovie.toStartContinueWatchMetadata(
    isTablet: Boolean,
) = WatchDiscoverViewModel.StartContinueWatchMetadata(
    id = id,
    parentId = null,
    nextEpisodeId = null,
    duration = duration,
    contentType = contentType,
    mediaTier = mediaTier,
    ageRating = ageRating,
    mediaType = mediaType,
    cbcStreamType = CbcStreamType.VOD,
    title = title,
    subtitle = "",
    isTablet = isTablet,
)
