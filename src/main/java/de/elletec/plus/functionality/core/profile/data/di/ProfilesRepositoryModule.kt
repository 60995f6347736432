package de.elletec.plus.functionality.core.profile.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so any binding added here lives for the application's
 * lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ProfilesRepositoryModule
