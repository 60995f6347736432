package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsSingleProfileAccountUseCase @Inject constructor(
    private val maxAmountOfProfilesUseCase: GetMaxAmountOfProfilesUseCase,
) {
    /** True while the signed-in account may hold only one profile. */
    operator fun invoke(): Flow<Boolean> =
        maxAmountOfProfilesUseCase.observeMaxAmountOfProfiles().map { it <= 1 }
}
