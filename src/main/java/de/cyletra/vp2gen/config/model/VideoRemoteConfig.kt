/*
 * Remote video config settings: an endpoint, a switch that defaults to off, and a beat interval
 * that defaults to 60.
 */
package de.cyletra.vp2gen.config.model

data class VideoRemoteConfig(
    val url: VideoRemoteConfigEndpoint,
    val enable: Boolean = false,
    val beatInterval: Int = 60,
)
