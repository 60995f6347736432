/*
 * Exposes the login handler's state for observers, without transforming it.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
class GetLoginHandlerStateUseCase @Inject constructor(
    private val loginHandler: LoginHandler,
) {
    fun observeState() = loginHandler.state

}
