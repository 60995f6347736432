/*
 * Receives the authentication repository by injection and declares no operations of its own.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository

class GetDeviceCodeUseCase @Inject constructor(private val repository: AuthenticationRepository)
