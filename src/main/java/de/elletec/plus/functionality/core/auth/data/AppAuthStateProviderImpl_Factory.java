/*
 * Supplies AppAuthStateProviderImpl objects that wrap the AuthenticationRepository. Either create
 * or the constructor stores the repository provider, and get resolves it and passes it to
 * newInstance for each new state provider.
 */
package de.elletec.plus.functionality.core.auth.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthStateProviderImpl_Factory implements Factory<AppAuthStateProviderImpl> {
  private Provider<AuthenticationRepository> repositoryProvider;

  public AppAuthStateProviderImpl_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppAuthStateProviderImpl_Factory create(
      Provider<AuthenticationRepository> repositoryProvider) {
    return new AppAuthStateProviderImpl_Factory(repositoryProvider);
  }

  @Override
  public AppAuthStateProviderImpl get() {
    // The repository is fetched again on each call, so whether several state providers share one
    // repository depends on how repositoryProvider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AppAuthStateProviderImpl newInstance(AuthenticationRepository repository) {
    return new AppAuthStateProviderImpl(repository);
  }
}
