/*
 * Serializable tracking context that requires app, consent, page and session, leaves the other
 * parts null unless they are set, and defaults the transmitter to Native.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Context(
    val app: App,
    val consent: ReducedConsent,
    val page: Page,
    val session: Session,
    val account: Account? = null,
    val device: Device? = null,
    val experiments: List<Experiment>? = null,
    val request: Request? = null,
    val transmitter: Transmitter? = Transmitter.Native
) {

    /**
     * Each value string equals its constant's name.
     */
    @Serializable
    enum class Transmitter(val value: String) {
        Native("Native"),
        Chromecast("Chromecast"),
        Airplay("Airplay"),
        CarPlay("CarPlay"),
        Other("Other")
    }
}
