/*
 * Adapts a collector of UserConsent into a collector of any element type by casting each value
 * before passing it on.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import kotlinx.coroutines.flow.FlowCollector

// Forwards every upstream value downstream as a UserConsent.
internal class ConsentCollector<T>(
    private val collector: FlowCollector<UserConsent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a UserConsent throws ClassCastException here.
        collector.emit(value as UserConsent)
    }
}
