package com.garlemex.sdk.internal.player.factory

import com.garlemex.sdk.internal.ca.listener.FadeModeProvider

/**
 * Makes the provider that tells which fade mode the player is built for.
 */
internal interface ModeProviderFactory {
    fun create(): FadeModeProvider
}
