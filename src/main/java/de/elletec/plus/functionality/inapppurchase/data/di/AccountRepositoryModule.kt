package de.elletec.plus.functionality.inapppurchase.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, but it declares no bindings of its own.
 */
@InstallIn(SingletonComponent::class)
@Module
interface AccountRepositoryModule
