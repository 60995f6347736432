package com.garlemex.sdk.internal.player.exo

import android.content.Context
import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.crypto.chain.FilterChainFactory
import com.garlemex.sdk.internal.crypto.stripe.KeyProvider
import com.garlemex.sdk.internal.crypto.stripe.StripeDecryptFilter

class PlayerFactory(
    private val context: Context,
    private val clientId: String,
    private val filterProvider: TrackListProvider,
    private val timeProvider: () -> Long,
) : () -> PlaybackControl {

    fun createPlayer(): PlaybackControl {
        val keyProvider = KeyProvider()
        val filterChainFactory = FilterChainFactory(filterProvider) { subtitle, maxBufferSize ->
            StripeDecryptFilter(subtitle, maxBufferSize, keyProvider.getKeyBytes())
        }
        val sourceFactory = MediaSourceFactory(
            dataSourceProvider = timeProvider,
            filterChainFactory = filterChainFactory,
            context = context,
            cacheKey = clientId
        )
        return ExoPlayerEngine(context, PlaybackStateMapper(), sourceFactory)
    }

    override fun invoke(): PlaybackControl = createPlayer()
}
