/*
 * Two tests run the player store inside runBlocking, passing the blocking scope as the store's
 * scope. One checks that a skip-ad press dispatched to a store built with PlayerSkipAdReducer
 * comes out on the live provider's skipRequests flow. The other checks that a reducer throwing for
 * one action leaves the store able to reduce later ones. Reporting turns any error the store
 * reports into an AssertionError, so a failure the store reports instead of throwing still fails
 * the test.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.skip.ad.PlayerSkipAdProviderLive
import de.cyletra.player.ui.skip.ad.PlayerSkipAdReducer
import de.cyletra.player.ui.skip.ad.skipAdProvider
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerStore
import de.cyletra.player.ui.state.reducer.fromFunction
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PlayerSkipRulesTest {

    /** A press on the skip-ad button, sent through the player store, asks the player to skip the ad. */
    @Test
    fun skipAdPressReachesThePlayer() = runBlocking {
        val provider = PlayerSkipAdProviderLive()
        val store = PlayerStore.create(
            initialState = PlayerSkipAdReducer.State,
            scope = this,
            reducer = PlayerSkipAdReducer(),
            errorReporting = Reporting,
            effectDispatcher = Dispatchers.Default,
        ) { it.skipAdProvider = provider }
        // The collector is started before the press so that it is already waiting on skipRequests
        // when the request is sent.
        val request = async { provider.skipRequests.first() }
        // runBlocking has a single thread, so yield hands it to the async block until that block
        // suspends in first().
        yield()

        store.dispatch(PlayerSkipAdReducer.Action.SkipPressed).join()

        // The five-second timeout makes a lost request fail the test instead of hanging it.
        assertEquals(Unit, withTimeout(5_000) { request.await() })
    }

    /** A reducer that throws on one action does not freeze the store: later actions are still reduced. */
    @Test
    fun storeStillReducesAfterAThrowingReduce() = runBlocking {
        val store = PlayerStore.create(
            initialState = 0,
            scope = this,
            reducer = fromFunction<Int, Int> { state, action ->
                if (action < 0) error("bad action") else (state + action) to PlayerEffect.none<Int>()
            },
            errorReporting = Reporting,
        )
        // The reducer's error surfaces from dispatch itself, not from the returned job.
        assertThrows(IllegalStateException::class.java) { store.dispatch(-1) }

        store.dispatch(2).join()

        // 0 + 2 = 2 shows that the failed -1 action left the state at 0.
        assertEquals(2, store.state.value)
    }

    private object Reporting : PlayerErrorReportingProvider {
        override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
        override fun leaveBreadcrumb(breadcrumb: String) = Unit
        override fun report(throwable: Throwable, info: String?) = throw AssertionError(info, throwable)
    }
}
