package de.elletec.plus.functionality.core.settings.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings, so installing it in ApplicationComponent adds nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DynamicStringsRepositoryModule
