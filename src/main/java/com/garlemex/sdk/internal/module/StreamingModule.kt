package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.streaming.CallbackSourceImpl
import com.garlemex.sdk.internal.streaming.IdentityImpl
import com.garlemex.sdk.internal.streaming.StreamFactoryImpl
import com.garlemex.sdk.internal.streaming.StreamPlayerImpl

/**
 * Streaming services.
 *
 */
internal class StreamingModule : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerBindings(registry)
    }

    /**
     * The player and download sources are both Function0 bindings, so only their keys tell them
     * apart.
     */
    private fun registerBindings(reg: ServiceRegistry) {
        // region Bindings
        reg.register(
            Function1::class,
            key = StreamKeys.streamKey,
            multiple = false,
            overwrite = true
        ) {
            createStreamFactory(reg)
        }
        reg.register(
            Function0::class,
            key = StreamKeys.playerKey,
            multiple = false,
            overwrite = true
        ) {
            createStreamPlayer(reg)
        }
        reg.register(
            Function0::class,
            key = StreamKeys.downloadKey,
            multiple = false,
            overwrite = true
        ) {
            createCallbackSource(reg)
        }
        reg.register(Identified::class, key = null, multiple = false, overwrite = true) {
            createTimer(reg)
        }
        // endregion

    }

    /**
     * The return type erases the parameter types; callers find this factory by Function1 class and
     * streamKey.
     */
    private fun createStreamFactory(reg: ServiceRegistry): Function1<*, *> {
        return StreamFactoryImpl(
            auth = reg.getRequired(TokenSource::class, DependencyKeys.authenticatorKey),
            store = reg.getRequired(Store::class, StateKeys.unlogKey)
        )
    }

    private fun createStreamPlayer(reg: ServiceRegistry): Function0<*> {
        // Resolves the factory registered under streamKey, so the two keys must stay the same.
        return StreamPlayerImpl(
            unlog = reg.getRequired(Store::class, StateKeys.unlogKey),
            streams = reg.getRequired(Function1::class, StreamKeys.streamKey),
            exec = reg.getRequired(BlockingRunner::class, QualifierKeys.default)
        )
    }

    /**
     * Registered under downloadKey, but it resolves the player through playerKey.
     */
    private fun createCallbackSource(reg: ServiceRegistry): Function0<*> {
        return CallbackSourceImpl(
            player = reg.getRequired(Function0::class, StreamKeys.playerKey)
        )
    }

    /**
     * Resolves the same playerKey binding as the callback source; Identified is bound once, with
     * no key.
     */
    private fun createTimer(reg: ServiceRegistry): Identified {
        return IdentityImpl(
            player = reg.getRequired(Function0::class, StreamKeys.playerKey)
        )
    }
}
