/*
 * Registers a default player configuration under the ConfigurationName qualifier and an audio
 * quality read from whichever configuration the registry yields. The quality lookup prefers an
 * unqualified DeezerPlayerConfiguration and falls back to the qualified default. A configuration
 * registered without a name therefore takes over the quality without replacing the default entry.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.calls.get
import com.garlemex.sdk.internal.di.calls.getOrNull
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.player.api.DeezerPlayerConfiguration
import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality

/** Enregistre la configuration du lecteur Deezer. */
internal class PlayerConfigModule
    :
        ServiceInstaller {
    override fun invoke(registry: ServiceRegistry) {
        registerModules(registry)
    }

    public fun registerModules(registry: ServiceRegistry) {
        // Goes through withConfiguration, so the quality tracks whichever configuration wins the
        // lookup.
        registry.register<DeezerAudioQuality> {
            resolveAudioQuality(registry)
        }

        // A qualifier is given so the default stays out of the unqualified slot that
        // withConfiguration checks first.
        registry.register<DeezerPlayerConfiguration>(
            name = ConfigurationName.configurationName
        ) {
            createDefaultConfiguration()
        }
    }

    private fun createDefaultConfiguration(): DeezerPlayerConfiguration =
        DeezerPlayerConfiguration(
            audioQuality = DeezerHighAudioQuality
        )

    private fun resolveAudioQuality(registry: ServiceRegistry): DeezerAudioQuality =
        withConfiguration(registry) { configuration ->
            configuration.audioQuality
        }

    private fun <R> withConfiguration(
        registry: ServiceRegistry,
        block: (DeezerPlayerConfiguration) -> R
    ): R {
        // Example: when getOrNull yields null because no unqualified configuration exists, the
        // qualified default is used and the block receives DeezerHighAudioQuality.
        val configuration =
            registry.getOrNull<DeezerPlayerConfiguration>()
                ?: registry.get<DeezerPlayerConfiguration>(
                    name = ConfigurationName.configurationName
                )
        return block(configuration)
    }
}
