package de.elletec.plus.functionality.core.auth

class GetLoginHandlerStateUseCase constructor(
    private val loginHandler: LoginHandler,
) {
    /**
     * Exposes the handler's state as is, with no mapping or filtering.
     */
    fun observeState() = loginHandler.state

}
