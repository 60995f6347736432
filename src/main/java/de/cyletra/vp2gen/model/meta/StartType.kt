/*
 * Gives each start reason a number and a tracking name, except CAST, which has no name.
 */
package de.cyletra.vp2gen.model.meta

enum class StartType(
    val value: Int,
    val trackingName: String? = null
) {
    USER(0, "user"),
    AUTO(1, "autostart"),
    PLAYLIST(2, "playlist"),
    RESUME(3, "resume"),
    CAST(4)
}
