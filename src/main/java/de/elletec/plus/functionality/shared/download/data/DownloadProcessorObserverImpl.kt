/*
 * Implements the observer by launching collection in the owner's lifecycle coroutine scope and
 * restarting it whenever the lifecycle is at least CREATED. The scope getter returns the owner's
 * lifecycleScope.
 */
package de.elletec.plus.functionality.shared.download.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

class DownloadProcessorObserverImpl @Inject constructor() : DownloadProcessorObserver {

    private suspend fun <T> collectLatestLifecycleAware(
        lifecycle: Lifecycle,
        flow: Flow<T>,
        block: suspend (T) -> Unit,
    ) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed. It runs the block while the
        // state is at least CREATED and cancels it when the state falls below that.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels a block still running when a newer value arrives. For example,
            // if an Active state is followed by Inactive while startDownloads is still suspended,
            // that start is cancelled before the stop runs.
            flow.collectLatest { block(it) }
        }
    }

    private fun <T> observeInScope(
        lifecycle: Lifecycle,
        flow: Flow<T>,
        block: suspend (T) -> Unit,
    ) {
        lifecycle.coroutineScope.launch {
            collectLatestLifecycleAware(lifecycle, flow, block)
        }
    }
    override fun <T> observe(
        owner: LifecycleOwner,
        state: Flow<T>,
        block: suspend (T) -> Unit,
    ) {
        observeInScope(owner.lifecycle, state, block)
    }

    override fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
