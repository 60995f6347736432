package de.elletec.plus.functionality.core.settings.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Declares no bindings, so installing it in ApplicationComponent adds nothing.
 */
@Module
@InstallIn(ApplicationComponent::class)
abstract class DynamicStringsRepositoryModule
