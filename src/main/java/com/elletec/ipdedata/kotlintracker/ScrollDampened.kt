/*
 * Records a scroll on the tracker after a one-second wait, passing coordinates, dimensions and
 * extra data through unchanged.
 */
package com.elletec.ipdedata.kotlintracker

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import org.json.JSONArray

@InternalCoroutinesApi
suspend fun scrollDampened(
    tracker: Tracker,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    optionalData: JSONArray
) {
    // A cancellation arriving during this wait throws, skipping the record call.
    delay(1000L)
    if (NonCancellable.isActive) {
        tracker.recordScroll(
            x,
            y,
            width,
            height,
            optionalData
        )
    }
}
