/*
 * Records an element change on the tracker after a one-second wait, once per call.
 */
package com.elletec.ipdedata.kotlintracker

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import org.json.JSONArray

@InternalCoroutinesApi
suspend fun changeDampened(
    tracker: Tracker,
    elementId: String,
    optionalData: JSONArray
) {
    // Cancelling the caller during this wait throws, so nothing is recorded.
    delay(1000L)
    if (NonCancellable.isActive) {
        tracker.recordChange(
            elementId,
            optionalData
        )
    }
}
