package de.elletec.plus.functionality.player.mediaplayer.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton module that declares no bindings.
 */
@InstallIn(SingletonComponent::class)
@Module
interface MediaPlayerModule {
}
