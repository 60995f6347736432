/*
 * Wraps a dispatcher in a new CoroutineScope, and each call builds a separate scope with its own
 * Job.
 */
package com.garlemex.sdk.internal.engine.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineDispatcher.asCoroutineScope(): CoroutineScope = CoroutineScope(this)
