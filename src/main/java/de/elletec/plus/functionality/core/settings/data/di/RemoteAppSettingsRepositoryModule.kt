package de.elletec.plus.functionality.core.settings.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Has no bindings yet, so this installation contributes nothing to ApplicationComponent.
 */
@Module
@InstallIn(ApplicationComponent::class)
abstract class RemoteAppSettingsRepositoryModule
