/*
 * Abstracts lifecycle-bound flow collection and lifecycle scope lookup, so the download processor
 * doesn't call the lifecycle coroutine APIs directly.
 */
package de.elletec.plus.functionality.shared.download.data

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DownloadProcessorObserver {
    fun <T> observe(
        owner: LifecycleOwner,
        state: Flow<T>,
        block: suspend (T) -> Unit,
    )

    fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope
}
