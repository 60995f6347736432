package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository

class GetDeviceCodeUseCase(private val repository: AuthenticationRepository)
