/*
 * Declares the suspend contract for reading the PIN age rating and checking a PIN, each returning
 * one load result.
 */
package de.elletec.plus.functionality.core.youthprotection.abstractions

import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating
import de.elletec.plus.utils.core.loading.LoadEvent

interface ParentalControlRepository {
    suspend fun getPinCodeAgeRating(): LoadEvent.Result<PinCodeAgeRating>

    /** Success(false) for a wrong PIN. */
    suspend fun validatePinCode(pinCode: String): LoadEvent.Result<Boolean>
}
