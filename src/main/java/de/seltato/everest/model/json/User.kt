package de.seltato.everest.model.json

import de.cyletra.vp2gen.plugin.TrackingEvent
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

    companion object {
        /**
         * The stored subscription state as the player heartbeat's user status: none is the default, "premium" a plus
         * user, any other state a standard user.
         */
        @JvmStatic
        fun getHeartbeatMappedSubscriptionState(subscriptionState: String?): TrackingEvent.UserStatus = when {
            subscriptionState.isNullOrEmpty() -> TrackingEvent.UserStatus.DEFAULT
            subscriptionState == "premium" -> TrackingEvent.UserStatus.PLUS_USER
            else -> TrackingEvent.UserStatus.STANDARD_USER
        }
    }
}
