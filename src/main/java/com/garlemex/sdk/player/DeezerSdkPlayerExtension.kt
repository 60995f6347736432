package com.garlemex.sdk.player

import com.garlemex.sdk.DeezerSdk
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.factory.createPlayer

/**
 * Extension to access Deezer player from the SDK
 */
public fun DeezerSdk.player(): DeezerPlayer {
    // The receiver is unused. Each call looks the player up in the shared container.
    return createPlayer()
}
