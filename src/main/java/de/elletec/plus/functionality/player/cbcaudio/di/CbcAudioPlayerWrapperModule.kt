package de.elletec.plus.functionality.player.cbcaudio.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; installed in both singleton and ViewModel components.
 */
@Module
@InstallIn(SingletonComponent::class, ViewModelComponent::class)
interface CbcAudioPlayerWrapperModule {
}
