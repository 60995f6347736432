package com.garlemex.sdk.internal.player.state

import com.garlemex.sdk.internal.c.mapping.ResultMapper
import com.garlemex.sdk.internal.player.control.Controller
import com.garlemex.sdk.internal.player.transition.PlaybackController

/**
 * Builds the controller that reports the playback errors of a player as log events.
 */
internal class StateHolder {
    fun createController(controller: PlaybackController): Controller = Controller(controller, ResultMapper())
}
