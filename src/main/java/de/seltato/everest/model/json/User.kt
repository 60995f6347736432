package de.seltato.everest.model.json

import de.seltato.everest.extension.whenEmptyNA

/**
 * The signed-in user as the backend's login answers it (LoginDeserializer fills it).
 */
class User {
    var id: String? = null
    var token: String? = null
    var clientId: String? = null
    var subscriptionState: String? = null
    var registerStatus: String? = null
    var email: String? = null
    var isAgbConfirmed: Boolean = false

    fun hasValidToken(): Boolean = !token.isNullOrEmpty()

    /** The subscription state as reporting sends it: "na" where the backend gave none. */
    fun getReportingMappedSubscriptionState(): String = (subscriptionState ?: "").whenEmptyNA()
}
