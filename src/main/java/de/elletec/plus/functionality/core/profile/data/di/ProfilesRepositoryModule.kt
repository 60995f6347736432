/*
 * Tells Hilt to supply ProfilesRepositoryImpl wherever ProfilesRepository is injected, in the
 * app-wide singleton component.
 */
package de.elletec.plus.functionality.core.profile.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.data.ProfilesRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfilesRepositoryModule {
    /**
     * The binding itself adds no scope; whether one instance is shared depends on
     * ProfilesRepositoryImpl.
     */
    @Binds
    abstract fun bindProfilesRepository(impl: ProfilesRepositoryImpl): ProfilesRepository
}
