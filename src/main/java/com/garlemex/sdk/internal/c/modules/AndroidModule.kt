/*
 * Registers builders for the media player and for the player mode factory in a service registry.
 * The player builder pulls the mode factory and a playback-control supplier keyed by serviceName
 * from the same registry, and the mode factory in turn needs a TrackListProvider. All of these
 * must be registered before a MediaPlayer2 is requested. Building a player also replaces the event
 * subscriber held in PlayerFactoryHolder, which is state shared outside the registry.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import android.content.Context
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.ca.provider.serviceName
import com.garlemex.sdk.internal.events.SharedEventBus
import com.garlemex.sdk.internal.factory.PlayerFactory
import com.garlemex.sdk.internal.relive.factory.PlayerFactoryHolder
import com.garlemex.sdk.internal.player.factory.ModeProviderFactory as PlayerModeFactory
import com.garlemex.sdk.internal.c.flow.ModeFactory
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.relive.socket.ReliveSocketUtils
import kotlinx.coroutines.Dispatchers

internal class AndroidModule(private val context: Context) : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerAll(registry)
    }

    fun registerAll(registry: ServiceRegistry) {
        // The player is built from the PlayerModeFactory registered just below, which is resolved
        // through the registry rather than created here.
        registry.register(MediaPlayer2::class, null, false, dependencies = true) {
            buildSession(context, registry)
        }
        registry.register(PlayerModeFactory::class, null, false, dependencies = true) {
            buildConfig(registry)
        }
    }

    private fun buildSession(context: Context, registry: ServiceRegistry): MediaPlayer2 {
        val factory = registry.getRequired<PlayerModeFactory>(PlayerModeFactory::class, null)
        val key = serviceName
        // The registry hands back a raw Function0. If the supplier under this key yields some
        // other type, the failure shows up when its result is taken as PlaybackControl, not at
        // this cast.
        @Suppress("UNCHECKED_CAST")
        val controlSupplier = registry.getRequired(
            Function0::class, key
        ) as Function0<PlaybackControl>
        // The supplier is invoked once per build, and that one control goes to both the socket
        // helper and the player.
        val control = controlSupplier()
        // The shared event bus must be installed before the player is built from it.
        PlayerFactoryHolder.setEventSubscriber(SharedEventBus(Dispatchers.Main))
        ReliveSocketUtils(context, control)
        return PlayerFactory(
            factory.create(),
            control,
            PlayerFactoryHolder.getEventSubscriber()
        ).createPlayer()
    }

    private fun buildConfig(registry: ServiceRegistry): PlayerModeFactory {
        return ModeFactory(registry.getRequired<TrackListProvider>(TrackListProvider::class, null))
    }
}
