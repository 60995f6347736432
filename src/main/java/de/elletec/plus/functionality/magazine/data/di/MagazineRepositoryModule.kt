/*
 * Makes MagazineRepository injectable app-wide by handing out MagazineRepositoryImpl. The unscoped
 * provider returns the @Singleton implementation unchanged, so every injection gets that same
 * instance.
 */
package de.elletec.plus.functionality.magazine.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.data.MagazineRepositoryImpl

/**
 * Module that provides the [MagazineRepository].
 */
@Module
@InstallIn(SingletonComponent::class)
object MagazineRepositoryModule {
    @Provides
    fun bindRepository(impl: MagazineRepositoryImpl): MagazineRepository {
        return impl
    }
}
