package de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiEvent
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow

/**
 * Exposes state and events as flows; both may emit null.
 */
interface TelekomSsiStateManager {
    val state: Flow<TelekomSsiState?>
    val events: Flow<TelekomSsiEvent?>

    fun init()
    fun refresh()
    fun close()
}
