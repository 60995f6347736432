/*
 * Hilt module in the singleton component that hands out a new ConsentDisplayState on each unscoped
 * request and exposes ConsentRepositoryImpl as the ConsentRepository binding.
 */
package de.elletec.plus.functionality.tracking.consent.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.data.ConsentRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object ConsentRepositoryModule {
    @Provides
    fun provideConsentDisplayState(): ConsentDisplayState {
        return ConsentDisplayState()
    }

    @Provides
    fun bindConsentRepository(impl: ConsentRepositoryImpl): ConsentRepository = impl
}
