package com.garlemex.sdk.internal.player.queue

import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Contract to use [RequestTask] to queue operations.
 */
internal interface QueueOperationProvider {
    /**
     * Provides a [RequestTask] for insert operations.
     *
     * @param deezerPlayable [DeezerPlayable] to insert.
     * @param index Position in the queue to insert the [DeezerPlayable] (0-based), or null if not
     * defined.
     * @param onSuccess Function 1 called in success.
     * @param onError Function 1 called with the error in parameter if any.
     */
    fun insert(
        deezerPlayable: DeezerPlayable,
        index: Int?,
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*>

    /**
     * Provides a [RequestTask] for remove operations.
     *
     * @param index Position in the queue to remove the [DeezerPlayable] (0-based).
     * @param onSuccess Function 1 called in success.
     * @param onError Function 1 called with the error in parameter if any.
     */
    fun remove(index: Int, onSuccess: (Unit) -> Unit, onError: (Exception) -> Unit): RequestTask<*>

    /**
     * Provides a [RequestTask] for replace operations.
     *
     * @param onSuccess Function 1 called in success.
     * @param onError Function 1 called with the error in parameter if any.
     */
    fun replace(onSuccess: (Unit) -> Unit, onError: (Exception) -> Unit): RequestTask<*>

    /**
     * Provides a [RequestTask] for insert at specified index operations.
     *
     * @param deezerPlayable [DeezerPlayable] to insert.
     * @param index Position in the queue to insert the [DeezerPlayable] (0-based). 0 is used if
     * index is not defined or outside of the loaded queue.
     * @param onSuccess Function 1 called in success.
     * @param onError Function 1 called with the error in parameter if any.
     */
    fun insertAtIndex(
        deezerPlayable: DeezerPlayable,
        index: Int?,
        onSuccess: (Unit) -> Unit,
        onError: (Exception) -> Unit
    ): RequestTask<*>
}
