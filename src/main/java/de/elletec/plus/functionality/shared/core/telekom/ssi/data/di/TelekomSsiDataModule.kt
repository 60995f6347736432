package de.elletec.plus.functionality.shared.core.telekom.ssi.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here are scoped to the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface TelekomSsiDataModule
