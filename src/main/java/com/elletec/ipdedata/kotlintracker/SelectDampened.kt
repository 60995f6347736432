/*
 * Records an element selection on the tracker once a one-second wait has passed.
 */
package com.elletec.ipdedata.kotlintracker

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import org.json.JSONArray

@InternalCoroutinesApi
suspend fun selectDampened(
    tracker: Tracker,
    elementId: String,
    optionalData: JSONArray
) {
    // Cancelling the caller mid-wait throws here and drops the selection.
    delay(1000L)
    if (NonCancellable.isActive) {
        tracker.recordSelect(
            elementId,
            optionalData
        )
    }
}
