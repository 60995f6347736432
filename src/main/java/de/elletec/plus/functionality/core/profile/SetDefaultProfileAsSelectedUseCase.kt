package de.elletec.plus.functionality.core.profile

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository

/**
 *  Use case for setting the default profile as selected.
 */
class SetDefaultProfileAsSelectedUseCase(
    private val repo: ProfilesRepository,
)
