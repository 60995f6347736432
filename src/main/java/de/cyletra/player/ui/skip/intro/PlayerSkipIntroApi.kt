/*
 * Groups the intro-skip operations as function values: the stored skipped flag, auto-play start
 * state and seeking.
 */
package de.cyletra.player.ui.skip.intro

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

class PlayerSkipIntroApi(
    val isLastIntroSkipped: suspend () -> Boolean,
    val startedWithAutoPlay: Flow<Boolean>,
    val setIntroSkipped: suspend (Boolean) -> Unit,
    val skipTo: suspend (Duration) -> Unit,
)
