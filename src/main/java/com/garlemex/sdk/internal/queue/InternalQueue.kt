/*
 * Combines the Action and DeezerQueueList contracts into one internal type and adds no members.
 */
package com.garlemex.sdk.internal.queue

import com.garlemex.sdk.internal.listeners.Action
import com.garlemex.sdk.player.api.DeezerQueueList

internal interface InternalQueue: Action, DeezerQueueList {
}
