package de.elletec.plus.functionality.player.cast.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.cast.CastConnectionControllerImpl
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController

@Module
@InstallIn(SingletonComponent::class)
internal object CastModule {
    @Provides
    fun provideCastController(impl: CastConnectionControllerImpl): CastConnectionController = impl
}
