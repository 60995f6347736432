/*
 * Hilt module that exposes UpsellingRepositoryImpl wherever an UpsellingRepository is injected.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.upselling.abstractions.UpsellingRepository
import de.elletec.plus.functionality.shared.core.upselling.data.UpsellingRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
internal object UpsellingRepositoryModule {
  @Provides
  fun provideUpsellingRepository(impl: UpsellingRepositoryImpl): UpsellingRepository = impl
}
