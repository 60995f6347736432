/*
 * Checks where PlayerConfigModule takes the audio quality. With no player configuration registered
 * it is the high quality. With one registered under the null (default) tag, it is that
 * configuration's quality.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.player.api.DeezerPlayerConfiguration
import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerLosslessAudioQuality
import org.junit.Assert.assertSame
import org.junit.Test

/** Rules of the music SDK's player modules. */
class PlayerModulesTest {

    @Test
    fun audioQualityFollowsTheUnnamedConfigurationElseTheNamedDefault() {
        val defaults = ServiceContainer().apply { install(PlayerConfigModule()) }
        assertSame(DeezerHighAudioQuality, defaults.getRequired(DeezerAudioQuality::class))

        val configured = ServiceContainer().apply { install(PlayerConfigModule()) }
        // The configuration is registered after the module is installed and is still picked up. As
        // the registry test shows, false means one binding per tag and true keeps a single
        // instance.
        configured.register(DeezerPlayerConfiguration::class, null, false, true) {
            DeezerPlayerConfiguration(DeezerLosslessAudioQuality)
        }
        assertSame(DeezerLosslessAudioQuality, configured.getRequired(DeezerAudioQuality::class))
    }
}
