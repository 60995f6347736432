package de.cyletra.vp2gen

import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerCoreErrorProvider
import de.cyletra.vp2gen.offline.PlayerOfflineApi
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import org.koin.core.component.inject

/**
 * Every property is looked up through Koin lazily, on first access rather than when this object
 * loads, and then kept. So the player's Koin context must already be set up, normally by
 * PlayerCoreApp.initialize with withKoin true, before any of them is read.
 */
object PlayerApi : PlayerCoreContextAwareKoinComponent {
    /**
     * Provides access to the API for player quality updates.
     */
    val quality: PlayerQualityApi by inject()

    /**
     * Provides access to the API for various player controls like play, pause,
     * seeks etc.
     */
    val controls: PlayerControlsApi by inject()

    /**
     * Provides access to the API to do update operations on the plugin library.
     */
    val plugin: PlayerPluginApi by inject()

    /**
     * Provides access to the API for retrieving various player meta data.
     */
    val information: PlayerInformationApi by inject()

    /**
     * Provides access to the API for playlist operations.
     */
    val playlist: PlaylistApi by inject()

    /**
     * Provides access to the API for validating the error state of the player and retrieving a
     * corresponding player error
     */
    val coreError: PlayerCoreErrorProvider by inject()

    /**
     * Provides access to the API for all audio specific operations.
     */
    val audio: PlayerAudioApi by inject()

    /**
     * Provides access to the API for all file caching specific operations.
     */
    val offline: PlayerOfflineApi by inject()

    /**
     * Provides access to the API for all functionality to manage advertisements
     */
    val advertisement: PlayerAdvertisementApi by inject()
}
