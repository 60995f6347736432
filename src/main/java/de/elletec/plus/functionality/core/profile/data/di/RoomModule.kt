/*
 * Provides LocalProfileDataSourceImpl wherever LocalProfileDataSource is injected.
 */
package de.elletec.plus.functionality.core.profile.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
class RoomModule {
    /**
     * Hilt supplies the Impl argument; the method just returns it as the interface type, adding no
     * scope of its own.
     */
    @Provides
    fun provideProfileDataSource(
        dataSource: LocalProfileDataSourceImpl,
    ): LocalProfileDataSource = dataSource
}
