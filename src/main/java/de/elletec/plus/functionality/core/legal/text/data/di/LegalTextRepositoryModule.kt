/*
 * Tells Hilt to supply LegalTextRepositoryImpl wherever LegalTextRepository is injected in the
 * singleton component, so Hilt must be able to construct the implementation itself.
 */
package de.elletec.plus.functionality.core.legal.text.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.legal.text.abstractions.LegalTextRepository
import de.elletec.plus.functionality.core.legal.text.data.LegalTextRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal interface LegalTextRepositoryModule {
    @Binds
    fun bindLegalTextRepository(impl: LegalTextRepositoryImpl): LegalTextRepository
}
