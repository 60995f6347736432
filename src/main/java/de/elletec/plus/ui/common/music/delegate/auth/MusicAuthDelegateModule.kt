package de.elletec.plus.ui.common.music.delegate.auth

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The music screens' auth delegate: one [MusicAuthDelegateImpl] (a singleton) shares the permission
 * and token state with every view model that delegates to it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MusicAuthDelegateModule {
    @Binds
    abstract fun bindMusicAuthDelegate(impl: MusicAuthDelegateImpl): MusicAuthDelegate
}
