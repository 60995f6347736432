/*
 * Provides a cold flow that emits a single false value, then completes.
 */
package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun playerProgressReachedTheEnd(): Flow<Boolean> = flow { emit(false) }
