/*
 * Maps a PrhAudiobook to a CbcAudio playlist with one CbcTrack per chapter, kept in chapter order.
 * toCbcAudio drives the mapping: with no Widevine streaming license it returns null, and otherwise
 * it gathers audiobook-wide values (cover, title, authors, licenses, download URL) and hands each
 * chapter to toTrack together with them. toTrack builds the track and its PlayerConfig, whose
 * variant list always holds the streaming entry and sometimes a download entry. toLicense turns
 * each source license into a PlayoutLicense for those variants.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigVariantTypes
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutVariant

import kotlin.time.DurationUnit
import javax.inject.Inject

class CbcMapper @Inject constructor() {
    /**
     * Only the id, title, duration, dashUrl and clipping come from the chapter; every other
     * argument is the same for all chapters of one audiobook, so tracks differ only in chapter
     * data and startAtTime.
     */
    private fun toTrack(
        chapter: PrhAudiobook.PrhChapter,
        imageUrl: String?,
        audiobookTitle: String,
        parentContentId: String,
        playoutLicense: PlayoutLicense,
        downloadPlayoutLicense: PlayoutLicense?,
        dashDownloadUrl: String?,
        audiobookAuthor: String,
        startAtTime: Int,
    ): CbcTrack {
        // The track and its PlayerConfig share chapter.id as their id. Duration keeps whole
        // seconds only, so a 90.9 s chapter becomes 90.
        return CbcTrack(
            id = chapter.id,
            parentId = parentContentId,
            title = chapter.title,
            duration = chapter.duration.inWholeSeconds.toInt(),
            cbcStreamType = CbcStreamType.AUDIOBOOK,
            playerConfig = PlayerConfig(
                id = chapter.id,
                playoutVariants = buildList {
                    // The streaming variant is always first. A missing dashUrl still adds it, with
                    // an empty videoUrl.
                    add(
                        PlayoutVariant(
                            licenses = listOf(playoutLicense),
                            type = "dashsd",
                            videoUrl = chapter.dashUrl ?: "",
                        ),
                    )

                    // Both the URL and the download license must be present; with only one of them
                    // the list keeps just the streaming variant.
                    if (dashDownloadUrl != null && downloadPlayoutLicense != null) {
                        add(
                            PlayoutVariant(
                                licenses = listOf(downloadPlayoutLicense),
                                type = "dashdownload",
                                videoUrl = dashDownloadUrl,
                            ),
                        )
                    }
                },
            ),
            subTitle = audiobookAuthor,
            headLine = audiobookTitle,
            thumbnailUrl = imageUrl,
            startAtTime = startAtTime,
            clipping = chapter.clipping?.let {
                // Start and end are copied unchanged, and a chapter without clipping gives a null
                // clipping on the track.
                CbcTrack.Clipping(
                    start = it.start,
                    end = it.end,
                )
            },
        )
    }

    /**
     * Every license built here is Widevine with an empty certificate URL. The URL is passed through
     * unchanged.
     */
    private fun toLicense(
        audiobookLicense: PrhAudiobook.PrhAudiobookLicense,
    ): PlayoutLicense {
        return PlayoutLicense(
            certificateUrl = "",
            licenseUrl = audiobookLicense.url,
            type = PlayerConfigVariantTypes.WIDEVINE,
        )
    }

    /**
     * The download license is optional, but the streaming license is required. An audiobook with
     * no chapters still yields a CbcAudio, with an empty playlist.
     */
    fun toCbcAudio(
        audiobook: PrhAudiobook,
    ): MediaPlayerPlayable.CbcAudio? {
        // A missing streaming license makes the whole audiobook unplayable here, so no partial
        // playlist is built.
        val license = audiobook.widevineLicense ?: return null

        val chapters = audiobook.prhChapters
        // toLicense runs once per chapter, so each track receives its own PlayoutLicense built
        // from the same URL. Authors are joined with ", ", so ["A", "B"] becomes "A, B" and an
        // empty list becomes "". A missing "fullscreenPlayer" cover leaves the thumbnail null.
        // startAtTime is given in seconds.
        val mediaPlayerPlayableTracks = chapters.map { chapter ->
            toTrack(
                chapter = chapter,
                imageUrl = audiobook.coverImages["fullscreenPlayer"]?.url,
                audiobookTitle = audiobook.title,
                parentContentId = audiobook.id,
                audiobookAuthor = audiobook.authorNames.joinToString(", "),
                playoutLicense = toLicense(audiobookLicense = license),
                downloadPlayoutLicense = audiobook.widevineDownloadLicense?.let { toLicense(it) },
                dashDownloadUrl = audiobook.dashDownloadUrl,
                // Only the chapter holding the saved progress resumes; all others start at the beginning.
                startAtTime = audiobook.progress?.takeIf { it.chapterRrn == chapter.id }?.playedDurationInChapter?.toInt(
                    DurationUnit.SECONDS,
                ) ?: 0,
            )
        }
        // Playlist order follows prhChapters, so the first chapter is the first track.
        return MediaPlayerPlayable.CbcAudio(
            playlist = mediaPlayerPlayableTracks,
        )
    }
}
