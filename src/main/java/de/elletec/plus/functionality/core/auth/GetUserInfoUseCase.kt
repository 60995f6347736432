/*
 * Receives an AuthenticationRepository through constructor injection and keeps it as a private
 * property.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import javax.inject.Inject

class GetUserInfoUseCase @Inject constructor(
    private val repository: AuthenticationRepository,
)
