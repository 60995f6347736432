/*
 * Creates QrCodeTimestampUseCase from a QrCodeExpirationRepository rather than from
 * AuthenticationRepository. Each get() resolves the repository and returns a new, unscoped use
 * case.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.QrCodeExpirationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrCodeTimestampUseCase_Factory implements Factory<QrCodeTimestampUseCase> {
  private Provider<QrCodeExpirationRepository> repositoryProvider;

  @Override
  public QrCodeTimestampUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static QrCodeTimestampUseCase newInstance(QrCodeExpirationRepository repository) {
    return new QrCodeTimestampUseCase(repository);
  }
}
