package com.garlemex.sdk.internal.c.channel

import com.garlemex.sdk.internal.c.cache.ActiveState
import kotlinx.coroutines.flow.StateFlow

/** A live channel: the state of its current session. */
internal interface PlayerSource {
    val state: StateFlow<ActiveState>
}
