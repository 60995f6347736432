/*
 * Registers four streaming singletons: three function-typed bindings told apart by StreamKeys
 * tags, and one Identified. The stream factory, a Function1, takes a token source and the store
 * under StateKeys.unlogKey. The stream player, a Function0, takes that same store, the stream
 * factory and a blocking runner. The callback source and the Identified binding both take the
 * player. Because the bindings are typed only as Function0 or Function1, each factory method casts
 * the registry result to a concrete signature, and the class-wide UNCHECKED_CAST suppression
 * covers those casts.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.common.DeezerCallback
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
@Suppress("UNCHECKED_CAST")
internal class StreamingModule : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerBindings(registry)
    }

    private fun registerBindings(reg: ServiceRegistry) {
        // region Bindings
        reg.register(
            Function1::class,
            tag = StreamKeys.streamKey,
            multi = false,
            singleton = true
        ) {
            createStreamFactory(reg)
        }
        reg.register(
            Function0::class,
            tag = StreamKeys.playerKey,
            multi = false,
            singleton = true
        ) {
            createStreamPlayer(reg)
        }
        // Shares the Function0 class with the player binding, so only the downloadKey tag tells
        // the two apart.
        reg.register(
            Function0::class,
            tag = StreamKeys.downloadKey,
            multi = false,
            singleton = true
        ) {
            createCallbackSource(reg)
        }
        reg.register(Identified::class, tag = null, multi = false, singleton = true) {
            createTimer(reg)
        }
        // endregion

    }

    private fun createStreamFactory(reg: ServiceRegistry): Function1<*, *> {
        return StreamFactoryImpl(
            auth = reg.getRequired(TokenSource::class, DependencyKeys.authenticatorKey) as TokenSource<String, String>,
            store = reg.getRequired(Store::class, StateKeys.unlogKey) as Store<String?>
        )
    }

    private fun createStreamPlayer(reg: ServiceRegistry): Function0<*> {
        return StreamPlayerImpl(
            unlog = reg.getRequired(Store::class, StateKeys.unlogKey) as Store<String?>,
            streams = reg.getRequired(Function1::class, StreamKeys.streamKey) as (DeezerCallback<Any?>) -> Unit,
            exec = reg.getRequired(BlockingRunner::class, QualifierKeys.defaultKey)
        )
    }

    private fun createCallbackSource(reg: ServiceRegistry): Function0<*> {
        return CallbackSourceImpl(
            player = reg.getRequired(Function0::class, StreamKeys.playerKey) as () -> String?
        )
    }

    private fun createTimer(reg: ServiceRegistry): Identified {
        return IdentityImpl(
            player = reg.getRequired(Function0::class, StreamKeys.playerKey) as () -> String?
        )
    }
}
