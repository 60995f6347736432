package de.elletec.plus.framework.repositories.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This module declares no bindings in its own body.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class NetworkRepositoryModule
