package de.elletec.plus.functionality.core.youthprotection

import javax.inject.Inject
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.youthprotection.abstractions.ParentalControlRepository
import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating

/**
 * A Use-Case to fetch the users choice of the youth protection age and also return a value notifying the UI (and Ads) that a pincode has been set.
 */
class IsYouthProtectionPinCodeSetUseCase @Inject constructor(
    private val repository: ParentalControlRepository,
    private val settingsRepository: SettingsRepository
) {

    private suspend fun setPinCodeSet(isYouthProtectionPinCodeSet: Boolean) {
        settingsRepository.adsPreference.setValue(isYouthProtectionPinCodeSet)
    }

    /**
     * Returns wether a youth protection pin code has been set by the user.
     * If no age rating could be loaded, the stored preference is used instead.
     * @return A boolean notifying the caller that a pincode has been set. If this is set than we indicate also to the Ads logic that this is set.
     */
    suspend operator fun invoke(): Boolean {
        // A load error becomes null here, so the stored ads preference is used instead.
        val pinCodeAgeRating = repository.getPinCodeAgeRating().dataOrNull
        return if (pinCodeAgeRating != null) {
            pinCodeAgeRating != PinCodeAgeRating.OFF
        } else {
            settingsRepository.adsPreference.value
        }.also { isSet ->
            if (isSet) {
                setPinCodeSet(true)
            }
        }
    }
}
