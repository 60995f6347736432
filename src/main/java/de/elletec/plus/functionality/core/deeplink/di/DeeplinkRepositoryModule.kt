package de.elletec.plus.functionality.core.deeplink.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings. Any binding added here lives in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DeeplinkRepositoryModule
