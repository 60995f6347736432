/*
 * Default distance from the end, in tracks, at which paging fetches more.
 */
package com.garlemex.sdk.internal.playqueue

internal object PlayQueueConstants {
    const val PRELOAD_DURATION = 3
}
