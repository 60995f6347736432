package de.elletec.plus.functionality.core.youthprotection

import javax.inject.Inject
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository
import de.elletec.plus.utils.core.loading.LoadEvent

/**
 * A Use-Case to validate a pin.
 */
class IsPinCodeValidUseCase @Inject constructor(
    private val repository: ParentalControlRepository
) {

    /**
     * Checks if the given Pin is correct.
     * @param pinCode The user input which is to be verified
     * @return An event which either has the outcome that the pin is correct or incorrect as payload or an event with an error
     */
    suspend operator fun invoke(pinCode: String): LoadEvent.Result<Boolean> {
        // A wrong pin comes back as Success(false). Error means the check itself could not be
        // done.
        return repository.validatePinCode(pinCode)
    }
}
