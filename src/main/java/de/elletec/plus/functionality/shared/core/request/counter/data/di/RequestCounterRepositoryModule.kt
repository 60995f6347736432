package de.elletec.plus.functionality.shared.core.request.counter.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; declares no bindings here.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RequestCounterRepositoryModule {
}
