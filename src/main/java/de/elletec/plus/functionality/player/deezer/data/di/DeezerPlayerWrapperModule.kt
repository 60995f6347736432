/*
 * Tells Dagger to supply DeezerPlayerWrapperImpl wherever DeezerPlayerWrapper is injected, such as
 * in the pagination handler.
 */
package de.elletec.plus.functionality.player.deezer.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerPlayerWrapperImpl

/**
 * Binds the singleton DeezerPlayerWrapperImpl for the singleton MediaPlayerImpl.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DeezerPlayerWrapperModule {
    @Binds
    abstract fun bindDeezerPlayerWrapper(impl: DeezerPlayerWrapperImpl): DeezerPlayerWrapper
}
