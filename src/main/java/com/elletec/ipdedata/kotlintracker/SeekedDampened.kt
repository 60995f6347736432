/*
 * Records a media seek, with its time in seconds, on the tracker one second after the call.
 */
package com.elletec.ipdedata.kotlintracker

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import org.json.JSONArray

@InternalCoroutinesApi
suspend fun seekedDampened(
    tracker: Tracker,
    mediaId: String,
    mediaTimeInSeconds: Float,
    optionalData: JSONArray
) {
    // Cancellation during this delay throws, so no seek is recorded.
    delay(1000L)
    if (NonCancellable.isActive) {
        tracker.recordSeeked(
            mediaId,
            mediaTimeInSeconds,
            optionalData
        )
    }
}
