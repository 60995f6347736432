package com.garlemex.sdk.player.factory

import com.garlemex.sdk.internal.di.locator.ServiceLocator
import com.garlemex.sdk.player.api.DeezerPlayer

/**
 * Creates an instance of [DeezerPlayer] from the SDK's service container.
 */
public fun createPlayer(): DeezerPlayer {
    val container = ServiceLocator.container

    // The cast throws if the container yields null or an object of another type.
    return container.getRequired(DeezerPlayer::class, null) as DeezerPlayer
}
