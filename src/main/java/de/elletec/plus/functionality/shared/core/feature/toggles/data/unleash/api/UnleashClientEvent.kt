package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Events emitted by the Unleash client, each stamped with the time of its creation. */
internal sealed class UnleashClientEvent(private val timestamp: Instant = Clock.System.now()) {

    /**
     * Every event without data is its own class with no equals override, so two events of the same
     * kind never compare equal.
     */
    class StateChanged : UnleashClientEvent()

    class TogglesChecked : UnleashClientEvent()

    class TogglesUpdated : UnleashClientEvent()

    class ClientReady : UnleashClientEvent()

    /**
     * Only the message counts for equality, because the timestamp lives in the superclass.
     */
    data class Error(private val message: String?) : UnleashClientEvent()
}
