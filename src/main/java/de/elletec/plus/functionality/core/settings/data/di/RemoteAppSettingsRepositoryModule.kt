package de.elletec.plus.functionality.core.settings.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Has no bindings yet, so this installation contributes nothing to ApplicationComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RemoteAppSettingsRepositoryModule
