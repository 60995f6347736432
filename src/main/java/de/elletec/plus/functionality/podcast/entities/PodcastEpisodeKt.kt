/*
 * Derives playback values from a PodcastEpisode and builds the player's CbcTrack from it.
 * toCbcTrack calls getListenedSeconds so that playback resumes at the stored progress, while
 * isFinished reads the same progress on its own to tell whether the episode is done.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

/**
 * Multiplies a hundredth of the duration by the percentage, truncates toward zero, then clamps up
 * to zero. For example, 600 s at 37.5 gives 6.0 × 37.5 = 225.0, so 225; a negative percentage
 * gives 0.
 */
private fun PodcastEpisode.getListenedSeconds(): Int = (this.durationInSeconds / 100.0 * this.percentageListened).toInt().coerceAtLeast(0)

/**
 * Either the completion flag or an exact 100.0 progress counts as finished, so 99.9 with
 * isCompleted false is not finished.
 */
fun PodcastEpisode.isFinished(): Boolean = this.isCompleted || this.percentageListened == 100.0

/**
 * parentId is the caller's podcastId, not this.parentId. Every track gets one progressive variant
 * with a single Widevine license entry; the publisher goes into subTitle, the podcast title into
 * headLine, and the listened seconds into startAtTime.
 */
fun PodcastEpisode.toCbcTrack(
    publisher: String? = null,
    podcastTitle: String? = null,
    podcastId: String,
): CbcTrack =
    CbcTrack(
        id = this.id,
        duration = this.durationInSeconds,
        title = this.title,
        thumbnailUrl = this.coverImageUrl,
        subTitle = publisher,
        headLine = podcastTitle,
        cbcStreamType = CbcStreamType.PODCAST,
        nextTrackId = this.nextEpisodeId,
        startAtTime = getListenedSeconds(),
        canonicalUrl = this.canonicalUrl,
        parentId = podcastId,
        playerConfig = PlayerConfig(
            id = this.id,
            playoutVariants = listOf(
                PlayoutVariant(
                    licenses = listOf(
                        PlayoutLicense(
                            certificateUrl = "",
                            licenseUrl = "https://widevine-staging.media-service.example/index/proxy",
                            type = PlayerConfigVariantTypes.WIDEVINE,
                        ),
                    ),
                    type = "progressivesd",
                    videoUrl = this.url,
                ),
            ),
        ),
    )
