/*
 * Opens the privacy center as requested from settings, so fromSettings = true also becomes the
 * activity's force-show flag.
 */
package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import javax.inject.Inject

class ShowPrivacyCenterUseCase @Inject constructor(
    private val repository: ConsentRepository,
) {
    operator fun invoke() = repository.showPrivacyManager(fromSettings = true)
}
