/*
 * Obtains the persisted QR code expiration storage source from a QrCodeExpirationStorageModule.
 * The get method resolves the Context and passes it, with the held module, to the proxy method,
 * which calls provideQrCodeExpirationStorageDataSource on that module.
 */
package de.elletec.plus.functionality.core.auth.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.data.localstore.QrCodeExpirationStorageDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeExpirationStorageModule_ProvidePersistentQrCodeExpirationDataSourceFactory implements Factory<QrCodeExpirationStorageDataSource> {
  private QrCodeExpirationStorageModule module;

  private Provider<Context> contextProvider;

  @Override
  public QrCodeExpirationStorageDataSource get() {
    return proxyProvidePersistentQrCodeExpirationDataSource(module, contextProvider.get());
  }

  public static QrCodeExpirationStorageDataSource proxyProvidePersistentQrCodeExpirationDataSource(
      QrCodeExpirationStorageModule instance, Context context) {
    // A null result from the module throws in checkNotNullFromProvides instead of reaching the
    // QrCodeExpirationRepositoryImpl that is built from this source.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeExpirationStorageDataSource(context));
  }
}
