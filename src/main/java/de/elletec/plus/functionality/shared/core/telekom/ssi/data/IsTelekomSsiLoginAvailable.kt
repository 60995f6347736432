package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState

/**
 * Returns whether the [TelekomSsiState] is in a state where the SSI login is available
 *
 * - The user must not be signed-in
 * - The token is available and its status allows the partner login
 */
internal fun isTelekomSsiLoginAvailable(
	authState: AppAuthState,
	ssiState: TelekomSsiState,
): Boolean {
	// Any state other than TokenAvailable gives a null status, and the == true check then makes
	// the result false.
	val token = (ssiState as? TelekomSsiState.TokenAvailable)?.status
	return (authState !is AppAuthState.SignedIn) && token?.isPartnerLoginAllowed == true
}
