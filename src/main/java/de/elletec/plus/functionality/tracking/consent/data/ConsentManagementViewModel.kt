/*
 * Holds the user consent and auth id flows for ConsentManagementActivity, which reads the first
 * auth id. Both flows are exposed as the use cases return them.
 */
package de.elletec.plus.functionality.tracking.consent.data

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.tracking.consent.GetUserAuthIdUseCase
import de.elletec.plus.functionality.tracking.consent.GetUserConsentUseCase
import javax.inject.Inject

@HiltViewModel
class ConsentManagementViewModel @Inject constructor(
    getUserConsentUseCase: GetUserConsentUseCase,
    getUserAuthIdUseCase: GetUserAuthIdUseCase,
) : ViewModel() {
    val userConsent = getUserConsentUseCase.getUserConsent()
    val userAuthId = getUserAuthIdUseCase()
}
