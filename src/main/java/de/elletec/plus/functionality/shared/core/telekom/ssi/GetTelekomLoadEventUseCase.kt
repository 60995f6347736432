package de.elletec.plus.functionality.shared.core.telekom.ssi

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

public class GetTelekomLoadEventUseCase(
    private val telekomSsiStateManager: TelekomSsiStateManager,
)
