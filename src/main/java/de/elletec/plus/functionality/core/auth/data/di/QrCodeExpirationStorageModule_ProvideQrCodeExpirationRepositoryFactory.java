/*
 * Exposes QrCodeExpirationRepositoryImpl under the QrCodeExpirationRepository interface. The get
 * method resolves the implementation provider and passes the result, with the held module, to the
 * proxy method, which calls the module's bind method.
 */
package de.elletec.plus.functionality.core.auth.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.QrCodeExpirationRepository;
import de.elletec.plus.functionality.core.auth.data.QrCodeExpirationRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeExpirationStorageModule_ProvideQrCodeExpirationRepositoryFactory implements Factory<QrCodeExpirationRepository> {
  private QrCodeExpirationStorageModule module;

  private Provider<QrCodeExpirationRepositoryImpl> implProvider;

  @Override
  public QrCodeExpirationRepository get() {
    return proxyProvideQrCodeExpirationRepository(module, implProvider.get());
  }

  public static QrCodeExpirationRepository proxyProvideQrCodeExpirationRepository(
      QrCodeExpirationStorageModule instance, QrCodeExpirationRepositoryImpl impl) {
    // bindQrCodeExpirationRepository receives an implementation that is already built, so
    // implProvider creates the repository and its storage source before the module sees them. A
    // null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.bindQrCodeExpirationRepository(impl));
  }
}
