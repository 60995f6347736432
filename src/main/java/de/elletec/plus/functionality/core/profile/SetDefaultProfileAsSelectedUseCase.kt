package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository

/**
 *  Use case for setting the default profile as selected.
 */
class SetDefaultProfileAsSelectedUseCase @Inject constructor(
    private val repo: ProfilesRepository,
)
