/*
 * Produces StartDownloadJobUseCase objects that depend on InternalDownloadQueueRepository. A
 * factory is made with the public constructor or create(), and both keep the provider unresolved.
 * get() then resolves it on each call and builds the use case through newInstance.
 */
package de.elletec.plus.functionality.shared.download.data.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StartDownloadJobUseCase_Factory implements Factory<StartDownloadJobUseCase> {
  private Provider<InternalDownloadQueueRepository> repositoryProvider;

  /**
   * Public, unlike some sibling factories, so callers may skip create().
   */
  public StartDownloadJobUseCase_Factory(
      Provider<InternalDownloadQueueRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StartDownloadJobUseCase_Factory create(
      Provider<InternalDownloadQueueRepository> repositoryProvider) {
    return new StartDownloadJobUseCase_Factory(repositoryProvider);
  }

  /**
   * Each call yields a new use case holding whatever repository the provider returns at that
   * moment.
   */
  @Override
  public StartDownloadJobUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StartDownloadJobUseCase newInstance(InternalDownloadQueueRepository repository) {
    return new StartDownloadJobUseCase(repository);
  }
}
