/*
 * Drives player reducers and AdController with plain fakes, without an Android runtime. autoplay
 * runs actions through a PlayerStore built on PlayerAutoPlayReducer and returns every value its
 * contentCompleted callback received. The skip-feature test calls PlayerSkipFeatureReducer.reduce
 * directly. ads builds an AdController over fixed local and remote configs. Reporting turns any
 * error the store reports into an AssertionError, so effect failures fail the test.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.skip.PlayerSkipFeatureReducer
import de.cyletra.player.ui.skip.PlayerSkipFeatureReducer.Action.AutoPlayAvailable
import de.cyletra.player.ui.skip.PlayerSkipFeatureReducer.Action.MetaDataChanged
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayApi
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayReducer
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayReducer.Action
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayUseCaseKey
import de.cyletra.player.ui.state.reducer.PlayerStore
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.Advertisement
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the playback of a video rests on: autoplay of the next episode and which ads may play. */
class PlayerPlaybackRulesTest {

    /** Tapping "next episode" reports the completion once, however often it is tapped. */
    @Test
    fun nextEpisodeReportsCompletionOnce() {
        // Two taps still leave exactly one entry, true, in the callback list.
        val completed = autoplay(Action.NextEpisode, Action.NextEpisode)
        assertEquals(listOf(true), completed)
    }

    /** Dismissing the prompt hides it but leaves autoplay on, so the end of content still reports it on. */
    @Test
    fun dismissedPromptStillReportsAutoplayAtTheEnd() {
        // Enabled(true), then ContinueWatching, then ContentFinished gives a single report of
        // true.
        assertEquals(listOf(true), autoplay(Action.Enabled(true), Action.ContinueWatching, Action.ContentFinished))
        // With no Enabled action, the initial State reports false at the end of content.
        assertEquals(listOf(false), autoplay(Action.ContentFinished))
    }

    /** Content without remote metadata drops the autoplay prompt left from the content before. */
    @Test
    fun missingMetaDataDropsStaleAutoplayPrompt() {
        val reducer = PlayerSkipFeatureReducer()
        // reduce returns a pair whose first element is the new state; AutoPlayAvailable makes
        // AutoPlay the current status.
        val prompted = reducer.reduce(PlayerSkipFeatureReducer.State(), AutoPlayAvailable).first
        assertTrue(prompted.current is PlayerSkipFeatureReducer.Status.AutoPlay)

        // MetaDataChanged(null) clears both the current status and the stored autoPlay.
        val cleared = reducer.reduce(prompted, MetaDataChanged(null)).first
        assertNull(cleared.current)
        assertNull(cleared.autoPlay)
    }

    /** A mid-roll plays only when the remote config enables it and the content carries ads. */
    @Test
    fun midRollNeedsRemoteSwitchAndAds() = runBlocking {
        // Only this pair, ads present and mid-roll switched on, enables the mid-roll.
        assertEquals(true, ads(hasAds = true, midroll = true).isMidRollEnabled())
        assertEquals(false, ads(hasAds = false, midroll = true).isMidRollEnabled())
        assertEquals(false, ads(hasAds = true, midroll = false).isMidRollEnabled())
        // The pre-roll needs only hasAds; switching off the mid-roll does not block it.
        assertEquals(true, ads(hasAds = true, midroll = false).isPreRollEnabled())
    }

    private fun autoplay(vararg actions: Action): List<Boolean> {
        // Guarded by synchronized, because contentCompleted can run on a Dispatchers.Default
        // effect thread while the caller reads the result.
        val completed = mutableListOf<Boolean>()
        // Every input flow is empty, so only the dispatched actions drive the store.
        val api = PlayerAutoPlayApi(
            enabled = emptyFlow(),
            playbackState = emptyFlow(),
            contentCompleted = { synchronized(completed) { completed += it } },
            contentFinished = emptyFlow(),
        )
        runBlocking {
            // Uses the runBlocking scope and runs effects on Dispatchers.Default. The last lambda
            // puts the autoplay API into the effect context under PlayerAutoPlayUseCaseKey.
            val store = PlayerStore.create(
                initialState = PlayerAutoPlayReducer.State(),
                scope = this,
                reducer = PlayerAutoPlayReducer(),
                errorReporting = Reporting,
                effectDispatcher = Dispatchers.Default,
            ) { it.put(PlayerAutoPlayUseCaseKey, api) }
            // join waits for each dispatch to finish before the next starts, so actions apply in
            // the order given.
            actions.forEach { store.dispatch(it).join() }
        }
        return synchronized(completed) { completed.toList() }
    }

    /**
     * The local config answers hasAds for a fixed client and ignores writes; the remote config
     * carries only the mid-roll switch.
     */
    private fun ads(hasAds: Boolean, midroll: Boolean) = AdController(
        object : PlayerConfigProvider {
            override suspend fun getPlayerConfig() = PlayerConfig(client = PlayerClient("app", "app"), hasAds = hasAds)
            override suspend fun setPlayerConfig(playerConfig: PlayerConfig) = Unit
        },
        object : PlayerRemoteConfigProvider {
            override fun getUrl(client: PlayerClient) = ""
            override suspend fun getRemoteConfig() = RemoteConfig(advertisement = Advertisement(enableMidroll = midroll))
        },
    )

    private object Reporting : PlayerErrorReportingProvider {
        // Tabs and breadcrumbs are ignored; only report affects the test.
        override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
        override fun leaveBreadcrumb(breadcrumb: String) = Unit
        override fun report(throwable: Throwable, info: String?) = throw AssertionError(info, throwable)
    }
}
