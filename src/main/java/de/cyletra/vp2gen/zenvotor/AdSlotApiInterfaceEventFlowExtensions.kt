/*
 * Adapts an ad slot's callback listener for one event type into a cold Flow of ad events.
 */
package de.cyletra.vp2gen.zenvotor

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import tv.zenvotor.smartclientcore.EVENT
import tv.zenvotor.smartclientcore.interfaces.AdEvent
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface

fun AdSlotAPIInterface.onEvent(event: EVENT): Flow<AdEvent> = callbackFlow {
    val listener = addEventListener(event) { adEvent -> trySend(adEvent) }

    // Unregisters via the handle addEventListener returned once collection ends.
    awaitClose { removeEventListener(event, listener) }
}
