/*
 * A sealed choice between a video player setup and a headless audio player setup, each holding a
 * mutable container id that defaults to 0.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

sealed class PlayerBuilderConfig {
    data class ForVideoPlayer(
        var playerContainerId: Int = 0,
    ) : PlayerBuilderConfig()

    data class ForHeadlessAudioPlayer(
        var playerContainerId: Int = 0,
    ) : PlayerBuilderConfig()
}
