/*
 * Builds start or continue-watch metadata from an episode teaser. It copies ids, playback and
 * rating fields, derives the stream type from formatType, and uses the format title as the
 * subtitle.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover.extension

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toCbcStreamType
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel

fun TeaserWidgetFormatEpisode.toStartContinueWatchMetadata(
    isTablet: Boolean,
) = WatchDiscoverViewModel.StartContinueWatchMetadata(
    id = id,
    parentId = parentId,
    nextEpisodeId = nextEpisodeId,
    duration = duration,
    contentType = contentType,
    mediaTier = mediaTier,
    ageRating = ageRating,
    mediaType = mediaType,
    cbcStreamType = formatType.toCbcStreamType(),
    title = title,
    subtitle = formatTitle,
    isTablet = isTablet,
)
