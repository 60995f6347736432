/*
 * Supplies a transform body that ignores its Unit input and forwards every load event from the
 * repository's getTelekomSsiStatus flow, so each trigger collects the status flow again.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class TokenFlatMapLatest(private val repository: TelekomSsiRepository) {

    suspend fun FlowCollector<LoadEvent<TelekomSsiState>>.invoke(value: Unit) {
        emitAll(repository.getTelekomSsiStatus())
    }
}
