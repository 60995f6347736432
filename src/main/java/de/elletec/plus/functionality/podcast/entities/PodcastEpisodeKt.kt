package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

/**
 * Dividing by 100.0 keeps the math in floating point, so 1800 s at 25.0 gives 18.0 * 25.0 = 450.
 * toInt truncates, and negative percentages become 0.
 */
private fun PodcastEpisode.getListenedSeconds(): Int = (this.durationInSeconds / 100.0 * this.percentageListened).toInt().coerceAtLeast(0)

/**
 * An exact 100.0 is needed here, so 99.9 without isCompleted is not finished.
 */
fun PodcastEpisode.isFinished(): Boolean = this.isCompleted || this.percentageListened == 100.0

/**
 * parentId comes from the caller, not from this.parentId. Every track gets one progressive variant
 * with a single Widevine license entry and an empty tracking list.
 */
fun PodcastEpisode.toCbcTrack(
    publisher: String? = null,
    podcastTitle: String? = null,
    parentId: String,
): CbcTrack =
    CbcTrack(
        id = this.id,
        durationInSec = this.durationInSeconds,
        title = this.title,
        coverImageUrl = this.coverImageUrl,
        publisher = publisher,
        podcastTitle = podcastTitle,
        type = CbcStreamType.PODCAST,
        nextId = this.nextEpisodeId,
        listenedWithin = getListenedSeconds(),
        canonicalUrl = this.canonicalUrl,
        parentId = parentId,
        streamConfig = PlayerConfig(
            videoAssetId = this.id,
            playoutVariants = listOf(
                PlayoutVariant(
                    playoutLicenses = listOf(
                        PlayoutLicense(
                            value = "",
                            url = "https://widevine-staging.media-service.example/index/proxy",
                            licenseTypeString = PlayerConfigVariantTypes.WIDEVINE,
                        ),
                    ),
                    type = "progressivesd",
                    videoUrl = this.url,
                ),
            ),
            tracking = listOf(),
        ),
    )
