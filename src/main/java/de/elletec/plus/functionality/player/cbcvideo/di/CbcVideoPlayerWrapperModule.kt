/*
 * Wires the player abstractions for dependency injection at application scope. Requests for the
 * wrapper interface or its EventCallback receive the concrete classes, which Hilt must be able to
 * construct itself.
 */
package de.elletec.plus.functionality.player.cbcvideo.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerWrapperEventCallback
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerWrapperImpl
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Binds the video player wrapper and the event callback it reports playlist events to.
 */
@Module
@InstallIn(SingletonComponent::class)
public interface CbcVideoPlayerWrapperModule {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Binds
    public fun bindCbcVideoPlayerWrapper(impl: CbcVideoPlayerWrapperImpl): CbcVideoPlayerWrapper

    /**
     * Binds lives in the singleton component, but it does not scope the instance; whether one
     * callback is shared depends on the implementation's own annotations.
     */
    @Binds
    public fun bindEventCallback(callback: CbcVideoPlayerWrapperEventCallback): CbcVideoPlayerWrapper.EventCallback
}
