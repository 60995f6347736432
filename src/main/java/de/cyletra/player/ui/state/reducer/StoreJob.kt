package de.cyletra.player.ui.state.reducer

import kotlinx.coroutines.Job

/**
 * Holds a reference to the [Job] of the running effect from a store dispatch
 */
public class StoreJob(private val job: Job?) {
    public suspend fun join() {
        // A null job means no effect was started, so join returns at once.
        job?.join()
    }
}
