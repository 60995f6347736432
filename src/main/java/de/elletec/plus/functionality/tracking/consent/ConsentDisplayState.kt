package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the privacy center stands: the repository marks it requested, the consent screen shown and closed.
 */
@Singleton
class ConsentDisplayState @Inject constructor() {
    val privacyCenter = MutableStateFlow(PrivacyCenterDisplayState.NOT_REQUIRED)
}
