/*
 * Declares a Hilt module installed in the singleton component that declares no bindings.
 */
package de.elletec.plus.framework.repository.advertisingid.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AdvertisingIdRepositoryModule
