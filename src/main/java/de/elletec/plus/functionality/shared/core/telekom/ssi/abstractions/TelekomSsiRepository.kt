package de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Emits the SSI token with its Telekom login status, or loading and error events.
 */
interface TelekomSsiRepository {

    // LoadEvent<String> is only propagated in case of an error or loading and not used otherwise
    fun getTelekomSsiStatus(
    ): Flow<LoadEvent<TelekomSsiState.TokenAvailable>>
}
