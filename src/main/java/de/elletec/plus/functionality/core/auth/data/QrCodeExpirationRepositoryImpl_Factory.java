/*
 * Supplies QrCodeExpirationRepositoryImpl objects backed by a QrCodeExpirationStorageDataSource.
 * The get method resolves sourceProvider and passes the storage source to newInstance, which
 * builds a new repository on each call.
 */
package de.elletec.plus.functionality.core.auth.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.data.localstore.QrCodeExpirationStorageDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeExpirationRepositoryImpl_Factory implements Factory<QrCodeExpirationRepositoryImpl> {
  private Provider<QrCodeExpirationStorageDataSource> sourceProvider;

  @Override
  public QrCodeExpirationRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static QrCodeExpirationRepositoryImpl newInstance(
      QrCodeExpirationStorageDataSource source) {
    return new QrCodeExpirationRepositoryImpl(source);
  }
}
