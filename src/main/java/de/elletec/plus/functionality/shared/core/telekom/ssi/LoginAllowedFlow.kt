package de.elletec.plus.functionality.shared.core.telekom.ssi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow which maps [LoadEvent.Result] events of [Any] to the login allowed [Boolean].
 */
internal class LoginAllowedFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    /**
     * Relies on upstream emitting only LoadEvent.Result values; anything else throws in
     * LoginAllowedCollector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(LoginAllowedCollector(collector))
}
