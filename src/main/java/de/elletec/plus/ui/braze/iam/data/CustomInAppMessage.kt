/*
 * Closed set of custom in-app message kinds, so a when over them can be exhaustive.
 */
package de.elletec.plus.ui.braze.iam.data

internal sealed class CustomInAppMessage {
    object None : CustomInAppMessage()
    object Ignore : CustomInAppMessage()
    /**
     * All three opt-ins default to a new OptIn but also accept null.
     */
    data class OneClickOptInInAppMessage(
        val marketingOptIn: OptIn? = OptIn(),
        val insiderOptIn: OptIn? = OptIn(),
        val bedataOptIn: OptIn? = OptIn(),
    ) : CustomInAppMessage()
}
