/*
 * Tells Hilt to supply CbcAudioPlayerWrapperImpl wherever a CbcAudioPlayerWrapper is injected, so
 * callers depend only on the interface.
 */
package de.elletec.plus.functionality.player.cbcaudio.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.cbcaudio.CbcAudioPlayerWrapperImpl
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Binds the one audio wrapper; installed in both singleton and ViewModel components.
 */
@Module
@InstallIn(SingletonComponent::class, ViewModelComponent::class)
internal interface CbcAudioPlayerWrapperModule {

    @OptIn(ExperimentalCoroutinesApi::class)
    @Binds
    fun bindCbcAudioPlayerWrapper(impl: CbcAudioPlayerWrapperImpl): CbcAudioPlayerWrapper
}
