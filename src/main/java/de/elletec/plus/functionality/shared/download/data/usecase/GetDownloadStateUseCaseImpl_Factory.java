/*
 * Creates GetDownloadStateUseCaseImpl objects from the DownloadQueueRepository abstraction.
 * create() wraps a provider in a factory. Each get() resolves that provider and passes the result
 * through newInstance to the constructor.
 */
package de.elletec.plus.functionality.shared.download.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDownloadStateUseCaseImpl_Factory implements Factory<GetDownloadStateUseCaseImpl> {
  private Provider<DownloadQueueRepository> repositoryProvider;

  /**
   * Private, so factories come only through create(). The provider is stored without being
   * resolved.
   */
  private GetDownloadStateUseCaseImpl_Factory(Provider<DownloadQueueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetDownloadStateUseCaseImpl_Factory create(
      Provider<DownloadQueueRepository> repositoryProvider) {
    return new GetDownloadStateUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * The repository is fetched on every call, so whether use cases share one repository depends on
   * that provider.
   */
  @Override
  public GetDownloadStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction that skips the provider.
   */
  public static GetDownloadStateUseCaseImpl newInstance(DownloadQueueRepository repository) {
    return new GetDownloadStateUseCaseImpl(repository);
  }
}
