/*
 * Provides the QR code expiration storage data source, built from the application context. It
 * exposes QrCodeExpirationRepositoryImpl, which Hilt constructs through its @Inject constructor,
 * as the repository interface, using a @Provides method that returns its argument. Neither method
 * is scoped, so each injection gets new instances.
 */
package de.elletec.plus.functionality.core.auth.data.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.core.auth.abstractions.QrCodeExpirationRepository
import de.elletec.plus.functionality.core.auth.data.QrCodeExpirationRepositoryImpl
import de.elletec.plus.functionality.core.auth.data.localstore.QrCodeExpirationStorageDataSource
import de.elletec.plus.functionality.core.auth.data.localstore.QrCodeExpirationStorageDataSourceImpl

@Module
@InstallIn(SingletonComponent::class)
internal class QrCodeExpirationStorageModule {
    @Provides
    fun provideQrCodeExpirationStorageDataSource(
        @ApplicationContext context: Context
    ): QrCodeExpirationStorageDataSource =
        QrCodeExpirationStorageDataSourceImpl(context)

    @Provides
    fun bindQrCodeExpirationRepository(
        impl: QrCodeExpirationRepositoryImpl
    ): QrCodeExpirationRepository = impl
}
