/*
 * Builds an EpisodeDownload whose availableUntil lies a chosen number of days before a fixed
 * "now". It then checks which NavigationTarget createNavigationTarget returns for it. An expired
 * download leads to a text dialog. A playable one leads to the local or cast player, with its
 * start position taken from the view progress.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.EpisodeDownload
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WatchDownloadNavigationTargetHelperTest {

    /**
     * A fixed "now" at day 100 after the epoch keeps every result independent of the real clock.
     */
    private val now = Instant.fromEpochMilliseconds(TimeUnit.DAYS.toMillis(100))

    /**
     * availableUntil is now minus the given days: 3 gives day 97, which the tests treat as
     * expired, and 1 gives day 99, which they treat as playable.
     */
    private fun episode(storedDaysAgo: Long, progress: MediaProgress?) = EpisodeDownload(
        id = "rrn:episode:1",
        title = "Episode 1",
        ageRating = 12,
        duration = 1200,
        uri = "file:///downloads/1",
        licenses = emptyList(),
        availability = Availability(
            availableUntil = now.toEpochMilliseconds() - TimeUnit.DAYS.toMillis(storedDaysAgo),
            availableForDuration = 2,
            startPlayAfterFirstView = 0L,
            availableForDurationAfterFirstView = 48,
        ),
        viewProgress = progress,
        formatId = "rrn:format:7",
        formatTitle = "The Format",
    )

    @Test
    fun expiredDownloadLeadsToTheExpiryDialogEvenWhileCasting() {
        // The expiry dialog wins even though casting is connected.
        val target = WatchDownloadNavigationTargetHelper.createNavigationTarget(episode(3, null), isCastConnected = true, now = now)

        // The dialog is built from three string resources: title, body and close button.
        assertEquals(
            NavigationTarget.Mobile.TextDialog(
                R.string.download_expired_title,
                R.string.download_expired_body,
                R.string.download_expired_button_close,
            ),
            target,
        )
    }

    @Test
    fun validEpisodePlaysOfflineFromItsProgressOnTheLocalOrCastPlayer() {
        // An episode viewed up to 300 ms, at a quarter of its length, played without casting.
        val local = WatchDownloadNavigationTargetHelper.createNavigationTarget(
            episode(1, MediaProgress(progressAbsolute = 300, progressRelative = 0.25)), isCastConnected = false, now = now,
        )
        assertTrue(local is NavigationTarget.Mobile.VideoPlayer)
        // The player parameters carry the format id as parent, the series episode type, the format
        // title, the saved position and the offline flag.
        val params = (local as NavigationTarget.Mobile.VideoPlayer).videoPlayerParams
        assertEquals("rrn:format:7", params.parentId)
        assertEquals(MediaType.SERIES_EPISODE, params.mediaType)
        assertEquals("The Format", params.playerMetaData.format)
        assertEquals(300, params.startAtPositionMs)
        assertTrue(params.isOffline)
        // The first playout variant plays the local file uri; the safe call is there because the
        // list's elements are nullable.
        assertEquals("file:///downloads/1", params.playerConfig.playoutVariants.first()?.videoUrl)

        // A fully viewed download starts again from the beginning, and casting picks the cast target.
        val cast = WatchDownloadNavigationTargetHelper.createNavigationTarget(
            episode(1, MediaProgress(progressAbsolute = 1200, progressRelative = 1.0)), isCastConnected = true, now = now,
        )
        // A progress of 1.0 restarts from 0, and a connected cast picks the cast target.
        assertTrue(cast is NavigationTarget.Mobile.CastWatchPlayback)
        assertEquals(0, (cast as NavigationTarget.Mobile.CastWatchPlayback).videoPlayerParams.startAtPositionMs)
    }
}
