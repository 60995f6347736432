package de.elletec.plus.functionality.core.braze

import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import de.elletec.plus.functionality.core.braze.entities.BrazeUserId
import javax.inject.Inject

class GetBrazeUserIdUseCase @Inject constructor(
    private val repository: BrazeRepository,
) {
    /** The messaging user id of the current profile, null while none is set. */
    fun getBrazeUserId(): BrazeUserId? = repository.getProfilePersonalizationId()
}
