/*
 * Holds the overview screen's state, one of three cases: initial with no data, a channel list with
 * a time and display flags, or a full-screen error.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel

import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Instant

sealed class LiveTvFastOverviewUiState {
    /**
     * Initial carries no fields, so no channels or time exist until Data arrives.
     */
    data object Initial : LiveTvFastOverviewUiState()

    /**
     * Here loading is a flag, so channels can still be shown while loading is true.
     */
    data class Data(
        val loading: Boolean,
        val currentTime: Instant,
        val isFreeLabelVisible: Boolean,
        val channels: ImmutableList<LiveTvFastChannel>,
    ) : LiveTvFastOverviewUiState()

    data class Error(
        val fullScreenErrorState: FullScreenErrorState,
    ) : LiveTvFastOverviewUiState()
}
