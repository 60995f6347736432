/*
 * Binds the SSI repository and state manager interfaces to their implementations in the Hilt
 * singleton component.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiRepository
import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiRepositoryImpl
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl

@Module
@InstallIn(SingletonComponent::class)
interface TelekomSsiDataModule {
    @Binds
    fun bindTelekomSsiRepository(impl: TelekomSsiRepositoryImpl): TelekomSsiRepository

    @Binds
    fun bindTelekomSsiStateManager(impl: TelekomSsiStateManagerImpl): TelekomSsiStateManager
}
