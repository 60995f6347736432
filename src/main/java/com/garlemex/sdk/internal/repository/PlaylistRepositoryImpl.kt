package com.garlemex.sdk.internal.repository

import com.garlemex.sdk.internal.concurrent.TaskFactory
import java.util.concurrent.Executor

/**
 * Holds the registered repositories with the executor and task factory it works on.
 */
internal class PlaylistRepositoryImpl(
    private val io: List<Any>,
    private val executor: Executor,
    private val queue: TaskFactory,
) : PlaylistRepository
