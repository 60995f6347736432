/*
 * Declares a repository contract that exposes one Boolean flow per Braze opt-in.
 */
package de.elletec.plus.functionality.core.braze.abstractions

import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import kotlinx.coroutines.flow.Flow

interface BrazeAccountOptInRepository {
    fun observeOptIn(optIn: BrazeOptIn): Flow<Boolean>
}
