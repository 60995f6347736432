package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import kotlinx.coroutines.flow.Flow

/**
 * Wrapping order matters. LoginAllowedFlow casts every value to LoadEvent.Result, so
 * LoadEventResultFlow must sit inside it.
 */
public class IsTelekomPartnerLoginAllowedUseCase @Inject constructor(
    private val telekomSsiRepository: TelekomSsiRepository,
) {
    // Keeps only finished load events and maps them to whether the partner login is allowed.
    public operator fun invoke(): Flow<Boolean> =
        LoginAllowedFlow(LoadEventResultFlow(telekomSsiRepository.getTelekomSsiStatus()))
}
