/*
 * Declares the data-source contract that supplies opt-in state as a Boolean flow.
 */
package de.elletec.plus.functionality.core.braze.data

import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import kotlinx.coroutines.flow.Flow

interface BrazeAccountDataSource {
    fun observeOptIn(optIn: BrazeOptIn): Flow<Boolean>
}
