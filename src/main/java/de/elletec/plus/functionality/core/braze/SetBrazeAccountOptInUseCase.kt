package de.elletec.plus.functionality.core.braze

import de.elletec.plus.functionality.core.braze.abstractions.BrazeAccountOptInRepository
import de.elletec.plus.functionality.core.braze.entities.BrazeOptIn
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SetBrazeAccountOptInUseCase @Inject constructor(
    private val repository: BrazeAccountOptInRepository,
) {
    /** Sends the given opt-ins (null ones stay unchanged) to the account; the result tells whether the account took them. */
    fun execute(optIn: BrazeOptIn): Flow<LoadEvent<Boolean>> = repository.observeOptIn(optIn).map { LoadEvent.Success(it) }
}
