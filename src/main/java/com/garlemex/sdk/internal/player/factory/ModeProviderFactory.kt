package com.garlemex.sdk.internal.player.factory

import com.garlemex.sdk.internal.ca.listener.FadeModeProvider

/** Makes the provider of the fade mode a player is built for. */
internal interface ModeProviderFactory {
    fun create(): FadeModeProvider
}
