/*
 * Triggers the delegate's refresh call for each distinct row type present on the music page, one
 * type at a time, and skips types that have no refresh call.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.delay

internal class ObserveMusicPageTeaserRows(
    private val delegate: MusicDiscoverPageDelegateImpl
) {
    @JvmName("invoke")
    suspend operator fun invoke(value: List<MusicPage.Row>) {
        // Duplicate types refresh once. The 20 ms delay runs for every distinct type, even
        // unmatched ones, so rows typed RECOMMENDATION, RECOMMENDATION, FLOW give two refreshes,
        // after about 20 and 40 ms.
        value.map { it.type }
            .distinct()
            .forEach { rowType ->
                // Waits 20 ms before each refresh
                delay(20)
                when (rowType) {
                    MusicPage.RowType.DEEZER_RECOMMENDATION -> delegate.callRefreshRecommendations()
                    MusicPage.RowType.DEEZER_USER_PLAYLISTS -> delegate.callRefreshOwnedPlaylists()
                    MusicPage.RowType.DEEZER_USER_RECENTLYPLAYED -> delegate.callRefreshRecentlyPlayed()
                    MusicPage.RowType.DEEZER_SMARTTRACKS -> delegate.callRefreshTrackPlaylists()
                    MusicPage.RowType.DEEZER_FLOW -> delegate.callRefreshFlowMoods()
                    else -> Unit
                }
            }
    }
}
