/*
 * Turns each upstream load result into a login-allowed flag and forwards it to the wrapped
 * collector; an error or a missing token both yield false.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation which maps [LoadEvent.Result]s to [Boolean] values
 * which indicate if login is allowed.
 */
internal class LoginAllowedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: upstream must already be filtered to results, as LoadEventResultFlow
        // does, or this throws ClassCastException.
        val loadEventResult = value as LoadEvent.Result<*>
        val result = when (loadEventResult) {
            is LoadEvent.Success<*> -> {
                // Success data must be a TelekomSsiState; any other payload throws here.
                when (val loadEventValue = loadEventResult.data as TelekomSsiState) {
                    is TelekomSsiState.NoTokenAvailable -> {
                        false
                    }
                    is TelekomSsiState.TokenAvailable -> {
                        loadEventValue.status.isPartnerLoginAllowed
                    }
                }
            }
            is LoadEvent.Error -> {
                loadEventResult.error
                false
            }
        }
        collector.emit(result)
    }
}
