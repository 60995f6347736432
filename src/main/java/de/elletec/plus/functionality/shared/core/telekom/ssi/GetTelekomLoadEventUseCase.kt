/*
 * Wraps an injected TelekomSsiStateManager in a class that declares no methods of its own.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

public class GetTelekomLoadEventUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
)
