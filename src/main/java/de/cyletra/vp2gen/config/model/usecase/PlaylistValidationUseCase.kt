/*
 * Checks a list of prepared playlist items and strips ad slots that do not fit their content.
 * validatePlaylist rejects a list the Velnodex use case flags as invalid. It then pipes the list
 * through three cleanups, each returning a new list built from copies. They drop midrolls
 * everywhere when a livestream has non-preroll slots, drop midrolls from ad-only items, and drop
 * slots placed past a known content duration. The first two also send a PlayerVideoConfigException
 * to the error reporting provider; the offset filter only logs.
 */
package de.cyletra.vp2gen.config.model.usecase

import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.zenvotor.AdType
import de.cyletra.vp2gen.velnodex.usecase.PlayerVelnodexShouldAttachUseCase
import timber.log.Timber

class PlaylistValidationUseCase(

    private val errorReportingProvider: PlayerErrorReportingProvider,

    private val playerVelnodexShouldAttachUseCase: PlayerVelnodexShouldAttachUseCase
) {

    /**
     * A slot of any AdType other than PREROLL counts here, not just MIDROLL.
     */
    private fun isDynamicWindowWithMidroll(playlist: List<PlayerPlayListItem>) =
        playlist.any {
            it.videoConfig.isLivestream() &&
                    it.videoConfig.advertising.slots.any { slot -> slot.adType != AdType.PREROLL }
        }

    /**
     * Only MIDROLL slots are dropped, and every other type stays. The item, its video config and
     * its advertising are copied, so the passed item is not modified.
     */
    private fun removeAllMidrollsFrom(playlistItem: PlayerPlayListItem): PlayerPlayListItem =
        playlistItem.copy(
            videoConfig = playlistItem.videoConfig.copy(
                advertising = playlistItem.videoConfig.advertising.copy(
                    slots = playlistItem.videoConfig.advertising.slots.filterNot {
                        it.adType == AdType.MIDROLL
                    }
                )
            )
        )

    private fun validateDynamicWindowWithMidRoll(
        playlist: List<PlayerPlayListItem>
    ): List<PlayerPlayListItem> {
        return if (isDynamicWindowWithMidroll(playlist)) {
            Timber.d("Misconfiguration: Midroll element with dynamic window (live, fast, event)! Midrolls have been removed!")
            errorReportingProvider.report(PlayerVideoConfigException.DynamicWindowWithMidrollException)
            // A single finding strips midrolls from every item in the list, not only from the
            // livestreams, and is reported once.
            playlist.map { removeAllMidrollsFrom(it) }
        } else {
            playlist
        }
    }

    private fun validateMidRollInAdOnly(
        playlist: List<PlayerPlayListItem>
    ): List<PlayerPlayListItem> {
        // Checked per item, so each ad-only item with midrolls is logged and reported separately.
        return playlist.map { playlistItem ->
            val isAdOnly = playlistItem.videoConfig.isAdOnly()
            val hasMidrolls = playlistItem.videoConfig.advertising.slots.any {
                it.adType == AdType.MIDROLL
            }
            if (isAdOnly && hasMidrolls) {
                Timber.d("Misconfiguration: AdOnly element with midroll! Midrolls have been removed!")
                errorReportingProvider.report(PlayerVideoConfigException.AdsOnlyWithMidrollException)
                removeAllMidrollsFrom(playlistItem)
            } else {
                playlistItem
            }
        }
    }

    private fun validateMidRollOffsetOutsideOfContentLength(
        playlist: List<PlayerPlayListItem>
    ): List<PlayerPlayListItem> {
        // A duration of -1 is treated as unknown and keeps every slot. For example, duration 300
        // keeps offsets 0, 150 and 300 and drops 301; each dropped slot is logged but not
        // reported, and every item is copied even when nothing is removed.
        return playlist.map { playlistItem ->
            val videoDuration = playlistItem.videoConfig.meta.duration
            playlistItem.copy(
                videoConfig = playlistItem.videoConfig.copy(
                    advertising = playlistItem.videoConfig.advertising.copy(
                        slots = playlistItem.videoConfig.advertising.slots.filter { slot ->
                            if (videoDuration != -1L && slot.offset > videoDuration) {
                                Timber.d("Misconfiguration: advertisement with offset outside of content duration! Advertisement has been removed!.")
                                return@filter false
                            }
                            true
                        }
                    )
                )
            )
        }
    }

    /**
     * The Velnodex check runs first and throws. The three cleanups then run in order, each on the
     * previous result, and each may report or log its own misconfiguration.
     */
    fun validatePlaylist(playlist: List<PlayerPlayListItem>): List<PlayerPlayListItem> {
        if (playerVelnodexShouldAttachUseCase.isInvalidVelnodexPlaylist(playlist)) {
            throw PlayerVideoConfigException.PlaylistWithVelnodexException
        }
        // Midroll removal runs before the offset filter, so midrolls already dropped are not
        // logged a second time as out of range.
        val cleanedPlaylist: List<PlayerPlayListItem> =
            validateDynamicWindowWithMidRoll(playlist)
        val cleanedPlaylist2: List<PlayerPlayListItem> =
            validateMidRollInAdOnly(cleanedPlaylist)
        return validateMidRollOffsetOutsideOfContentLength(cleanedPlaylist2)
    }
}
