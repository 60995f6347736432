/*
 * Dagger factory that builds a SendErrorLogUseCase from one ErrorLoggingRepository. create() wraps
 * the provider, and get() resolves the repository and passes it to the constructor through
 * newInstance().
 */
package de.elletec.plus.functionality.shared.core.errorlogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository;

/**
 * Unscoped and unqualified, so every get() creates a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendErrorLogUseCase_Factory implements Factory<SendErrorLogUseCase> {
  private final Provider<ErrorLoggingRepository> repositoryProvider;

  public SendErrorLogUseCase_Factory(Provider<ErrorLoggingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendErrorLogUseCase get() {
    // The repository is fetched again from its provider on each call.
    return newInstance(repositoryProvider.get());
  }

  public static SendErrorLogUseCase_Factory create(
      Provider<ErrorLoggingRepository> repositoryProvider) {
    return new SendErrorLogUseCase_Factory(repositoryProvider);
  }

  // Passes the repository to the constructor unchecked.
  public static SendErrorLogUseCase newInstance(ErrorLoggingRepository repository) {
    return new SendErrorLogUseCase(repository);
  }
}
