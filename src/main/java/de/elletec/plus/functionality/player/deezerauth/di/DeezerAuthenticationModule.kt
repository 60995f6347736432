/*
 * Hilt module in the singleton component that makes DeezerAuthenticationRepository injectable by
 * binding it to DeezerAuthenticationRepositoryImpl.
 */
package de.elletec.plus.functionality.player.deezerauth.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.deezerauth.DeezerAuthenticationRepositoryImpl
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository

/**
 * Binds the music token repository to its implementation.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DeezerAuthenticationModule {
    @Binds
    internal abstract fun bindDeezerAuthenticationRepository(impl: DeezerAuthenticationRepositoryImpl): DeezerAuthenticationRepository
}
