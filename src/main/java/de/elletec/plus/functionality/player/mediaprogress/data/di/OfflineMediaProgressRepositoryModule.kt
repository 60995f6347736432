/*
 * Tells Hilt's singleton component to supply OfflineMediaProgressRepositoryImpl wherever
 * OfflineMediaProgressRepository is injected. @Binds only aliases the type, so Hilt must be able
 * to build the implementation itself.
 */
package de.elletec.plus.functionality.player.mediaprogress.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.data.OfflineMediaProgressRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
interface OfflineMediaProgressRepositoryModule {
    @Binds
    fun bindOfflineMediaProgressRepository(impl: OfflineMediaProgressRepositoryImpl): OfflineMediaProgressRepository
}
