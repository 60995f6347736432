package de.elletec.plus.ui.common.braze.iam.data

/**
 * Holds all types of custom in-app messages.
 */
sealed class CustomInAppMessage {
    /**
     * A special in-app message type.
     */
    data object Ignore : CustomInAppMessage()

    /**
     * No custom in-app message.
     */
    data object None : CustomInAppMessage()

    /**
     * OneClickOptIn in-app message type
     */
    data class OneClickOptInInAppMessage(
        val marketingOptIn: OptIn? = OptIn(),
        val insiderOptIn: OptIn? = OptIn(),
        val bedataOptIn: OptIn? = OptIn()
    ) : CustomInAppMessage()
}
