package de.elletec.plus.functionality.core.braze.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings, but Hilt still installs it into the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface BrazeRepositoryModule
