/*
 * Chooses which MediaPlayer2 implementation to build, based on the fade mode the settings provider
 * reports when createPlayer is called.
 */
package com.garlemex.sdk.internal.factory

import com.garlemex.sdk.internal.c.player.PlayerController2
import com.garlemex.sdk.internal.c.player.PlayerStub
import com.garlemex.sdk.internal.ca.listener.FadeModeProvider
import com.garlemex.sdk.internal.ca.listener.FadeModeProvider.FadeMode
import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.events.EventSubscriber
import com.garlemex.sdk.internal.player.MediaPlayer2

class PlayerFactory(private val settingsProvider: FadeModeProvider, private val contextProvider: PlaybackControl, private val sessionProvider: EventSubscriber) {

    fun createPlayer(): MediaPlayer2 {
        // The mode is read on every call, so players made at different times can differ. The
        // `when` has no else branch, so each FadeMode value needs its own branch here.
        return when (settingsProvider.getMode()) {
            FadeMode.SIMPLE -> PlayerController2(contextProvider, sessionProvider)
            // Only contextProvider is passed in this branch; sessionProvider is not used.
            FadeMode.CROSSFADE -> PlayerStub(contextProvider)
        }
    }

}
