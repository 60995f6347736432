package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository

public class GetTelekomPartnerTokenStateUseCase @Inject constructor(
    private val telekomSsiRepository: TelekomSsiRepository,
) {
    /**
     * Raw token state. IsTelekomPartnerLoginAllowedUseCase derives the login flag from this same
     * repository call.
     */
    public fun getPartnerTokenState() =
        telekomSsiRepository.getPartnerTokenState()
}
