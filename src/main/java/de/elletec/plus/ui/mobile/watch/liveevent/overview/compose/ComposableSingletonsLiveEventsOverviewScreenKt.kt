/*
 * Keeps three composable lambdas, each rendering LiveEventsOverviewScreen with one fixed
 * LiveEventsOverviewUiState that differs in its leading flag, error state or data.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewUiState

object ComposableSingletonsLiveEventsOverviewScreenKt {

    /**
     * The only variant passing false first, paired with a default full-screen error.
     */
    private val errorStateLambda: @Composable () -> Unit = {
        LiveEventsOverviewScreen(
            LiveEventsOverviewUiState(false, FullScreenErrorState.Default("W-40120"))
        )
    }

    private val defaultStateLambda: @Composable () -> Unit = {
        LiveEventsOverviewScreen(LiveEventsOverviewUiState(true))
    }

    /**
     * Passes data by name with a default-constructed LiveEventsOverviewData.
     */
    private val dataStateLambda: @Composable () -> Unit = {
        LiveEventsOverviewScreen(
            LiveEventsOverviewUiState(true, data = LiveEventsOverviewData())
        )
    }
}
