/*
 * Lets screens tell the shared LoginHandler that its sign-in result was shown.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject

class NotifyLoginResultConsumedUseCase @Inject constructor(
    private val handler: LoginHandler,
) {
    fun execute() = handler.onResultConsumed()
}
