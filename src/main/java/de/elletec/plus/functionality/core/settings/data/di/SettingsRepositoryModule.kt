package de.elletec.plus.functionality.core.settings.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Empty module: installing it in ApplicationComponent provides no bindings at all.
 */
@Module
@InstallIn(ApplicationComponent::class)
abstract class SettingsRepositoryModule
